/*
 * Shows a web page whose address comes from the launching intent's "url" extra in a WebView with
 * pull-to-refresh, after first putting the user's session cookie in place. On each resume the
 * presenter is asked to load the session; showUserSession sets up cookies, and onCookiesRemoved or
 * showLoginRequired then configures the WebView and loads the page. The WebView client toggles the
 * refresh indicator, hands non-web schemes to UrlOpener, and reacts to the authorize and sign-out
 * pages once they finish loading. Downloads are either inline PNG data saved as a bitmap or
 * requests queued with the system DownloadManager.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.core.ApiModule

import com.brinodor.haibundaapps.R

import app.content.UserSessionPresenter

import app.ui.callback.ProfileDownloadListener

import app.web.ImageSaver
import app.web.SecondUrlCookieCallback
import app.web.SessionCookiesListener
import app.web.UrlOpener

import view.UserSessionView

import base.BaseActivity

import kotlinx.android.synthetic.main.activity_in_app_browser.*

import model.Typeface

class ActivityEditProfile : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, UserSessionView, SessionCookiesListener {

    @JvmField var downloadUrl = ""
    @JvmField var contentDisposition = ""
    @JvmField var userAgent = ""
    @JvmField var mimeType = ""

    lateinit var mPresenter: UserSessionPresenter
    /**
     * Assigned only inside configureWebView, so any loadUrl(mContentUrl) must come after a
     * configureWebView call or the lateinit read throws.
     */
    lateinit var mContentUrl: String

    fun showLoading(enabled: Boolean) {


        // The synthetic view lookup can yield null when the view is absent, so the indicator is
        // only touched when it exists.
        if (view_inappbrowser_swipe_refresh != null) {
            view_inappbrowser_swipe_refresh.isRefreshing = enabled
        }
    }

    override fun onBackPressed() {

        AppNavigator.handleBack()

        // When this activity is the only one in its task, the home screen is started first so
        // finishing does not leave the task empty.
        if (isTaskRoot) {
            with(Intent(applicationContext, ActivityPaginationHome::class.java)) {
                action = "action_home"
                startActivity(this)
            }
        }
        finish()
        // Zero resource ids turn off the closing animation.
        overridePendingTransition(0, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_browser)


        // The view must be attached before onResume calls loadUserSession, since results arrive
        // through this activity's UserSessionView methods.
        mPresenter = activityComponent.profilePresenter()
        mPresenter.attachView(this)
        setToolbar(view_inappbrowser_toolbar)
        actionBarHelper?.setDisplayHomeAsUpEnabled(true)
        actionBarHelper?.setDisplayShowTitleEnabled(true)
        actionBarHelper?.setDisplayShowHomeEnabled(true)
        actionBarHelper?.setDisplayShowCustomEnabled(true)
        view_inappbrowser_swipe_refresh.setOnRefreshListener(this)

    }

    override fun showUserSession(userSession: Typeface?, sessionId: String?) {

        // setAcceptThirdPartyCookies and the callback form of removeSessionCookies need API 21, so
        // older devices take the synchronous branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            val view = view_inappbrowser_webview
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(view, true)
            val callBack = SecondUrlCookieCallback(
                cookieManager,
                ".portal.example",
                userSession,
                sessionId,
                "connect.portal.example",
                this
            )
            // Removal is asynchronous; the page is loaded only when SecondUrlCookieCallback
            // reports back to this activity as its SessionCookiesListener.
            cookieManager.removeSessionCookies(callBack)
        } else {

            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)

            // On older devices the cookie is set right after removal and flushed with
            // CookieSyncManager, without waiting on a callback.
            cookieManager.removeSessionCookie()

            Log.e("investCookie", "userSession ok")

            // A null sessionId is built into the string as the text "null".
            val toDomain = "sessionid=$sessionId"
            cookieManager.setCookie(".portal.example", toDomain)

            CookieSyncManager.createInstance(applicationContext).sync()

            // Called directly so both branches end in the same configure-and-load step.
            onCookiesRemoved()

        }


    }

    private val webViewClient = object : WebViewClient() {


        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            showLoading(false)
            // Only the part after "://" is compared, and it must match exactly: any scheme with
            // the authorize path matches, but the same path with a query string does not.
            if (url?.substringAfter("://") == "connect.portal.example/oauth/authorize") {

                ApiModule().openCustomTab(this@ActivityEditProfile.applicationContext, "https://connect.portal.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID")

            } else if (url?.substringAfter("://") == "connect.portal.example/oauth/signout") {

                mPresenter.signOut()

            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(mOAuthWV: WebView, url: String): Boolean {

            Log.e(ActivityInAppBrowser::class.simpleName, "url: $url")

            // Since "https" also starts with "http", only non-web schemes reach UrlOpener;
            // returning true keeps the WebView from loading them.
            if (!url.startsWith("https") && !url.startsWith("http")) {
                UrlOpener.openUrl(mOAuthWV.context, url)
                return true
            }

            // Web links fall through to the default, which lets the WebView load them itself.
            return super.shouldOverrideUrlLoading(mOAuthWV, url)

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading(true)

        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Log.d("error_web_a", error.toString())
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // The default handler cancels the load, so a page with a certificate error stops and
            // the error is only logged.
            super.onReceivedSslError(view, handler, error)
            Log.d("error_web_b", error.toString())
        }


    }

    override fun showLoginRequired() {
        // configureWebView runs first because it sets mContentUrl from the intent.
        configureWebView()
        view_inappbrowser_webview.loadUrl(mContentUrl)
    }

    override fun onCookiesRemoved() {

        configureWebView()
        view_inappbrowser_webview.loadUrl(mContentUrl)

    }

    fun downloadFile(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String
    ) {

        // Inline base64 images are decoded and saved directly instead of downloaded
        if (url.contains("data:image/png;base64")) {
            // indexOf returns -1 without a comma, giving 0, so the whole string would be decoded;
            // with a comma, only the payload after the first comma is kept.
            val index = url.indexOf(",") + 1
            val base64EncodeString = url.substring(index).trim()
            // Base64.decode throws on malformed input, and decodeByteArray returns null when the
            // bytes are not an image.
            val decodedBytes: ByteArray = Base64.decode(base64EncodeString, Base64.DEFAULT)
            val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            ImageSaver.saveBitmap(decodedBitmap, baseContext)
            Toast.makeText(applicationContext,R.string.HAIBUNDA_SIGN_SAVED_IMAGE,Toast.LENGTH_SHORT).show()

        } else {
            // Any other URL is queued with DownloadManager, carrying the WebView's user agent and
            // a file name guessed from the URL, content disposition and MIME type.
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setMimeType(mimeType)
                addRequestHeader("User-Agent", userAgent)
                setDescription("Downloading file...")

                setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                // Saved under the app's own external Downloads folder using the same guessed name
                // as the title.
                setDestinationInExternalFilesDir(
                    this@ActivityEditProfile,
                    Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType)
                )
            }

            val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            Toast.makeText(applicationContext, "Downloading File", Toast.LENGTH_LONG).show()

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView() {

        title = ""

        val contentIntent = intent

        // A missing extra turns into the literal string "null", because toString on a null String?
        // yields that text.
        mContentUrl = contentIntent?.getStringExtra("url").toString()

        val defaultUserAgent = view_inappbrowser_webview.settings.userAgentString
        val newuseragent = "$defaultUserAgent  samplenetwork/SampleApp/android 1.1.0"

        // Passing true clears disk files as well as memory cache on every configuration.
        view_inappbrowser_webview.clearCache(true);
        view_inappbrowser_webview.settings.userAgentString = newuseragent
        view_inappbrowser_webview.settings.javaScriptEnabled = true
        view_inappbrowser_webview.settings.javaScriptCanOpenWindowsAutomatically = true
        view_inappbrowser_webview.webViewClient = webViewClient
        // The listener gets this activity, whose fields and downloadFile handle the actual
        // download.
        view_inappbrowser_webview.setDownloadListener(ProfileDownloadListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Every menu item counts as handled; only the home arrow has an action.
        return true
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Other request codes are ignored.
            100 -> {
                downloadFile(downloadUrl, userAgent, contentDisposition, mimeType)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume reloads the session, which reconfigures the WebView and reloads the page
        // through the cookie path.
        mPresenter.loadUserSession()
    }

    override fun onRefresh() {
        // Reconfiguring resets the client and settings before the reload; onPageStarted then shows
        // the indicator until onPageFinished hides it.
        configureWebView()
        view_inappbrowser_webview.reload()

        if (view_inappbrowser_swipe_refresh != null) {
            view_inappbrowser_swipe_refresh.isRefreshing = false

        }
    }

    companion object {
        const val defaultFlags: Int = 0
    }


}
