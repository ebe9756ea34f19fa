/*
 * Hosts a general in-app WebView for the intent's "url" extra, with pull-to-refresh, session
 * cookies and file downloads. onCreate and every onResume configure the WebView, and onResume then
 * asks the presenter for the session; showUserSession passes the cookie work to CookieUtils with
 * this activity as listener, and onCookiesRemoved or showLoginRequired load the page. The WebView
 * client keeps almost every navigation out of the WebView: links under the auth or oauth paths
 * open a custom tab or sign out, other web links go to an external viewer, and non-web schemes go
 * to UrlOpener. Resource loads are watched for the same auth paths.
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
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.core.ApiModule

import com.brinodor.haibundaapps.R

import app.content.UserSessionPresenter

import app.ui.callback.InAppDownloadListener

import app.web.CookieUtils
import app.web.ImageSaver
import app.web.SessionCookiesListener
import app.web.UrlOpener

import view.UserSessionView

import base.BaseActivity

import kotlinx.android.synthetic.main.activity_in_app_browser.*

import model.Typeface

class ActivityInAppBrowser : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, UserSessionView, SessionCookiesListener {


    /**
     * Download arguments kept for onRequestPermissionsResult, which replays downloadFile with them
     * for request code 100.
     */
    var downloadUrl = ""
    var contentDisposition = ""
    var userAgent = ""
    var mimeType = ""

    lateinit var mPresenter: UserSessionPresenter
    /**
     * Set by configureWebView, which onCreate and onResume both call before any page load reads
     * it.
     */
    lateinit var mContentUrl: String

    fun showLoading(enabled: Boolean) {


        // The synthetic view lookup may give null when the view is absent, so the indicator is
        // only touched when it exists.
        if (view_inappbrowser_swipe_refresh != null) {
            view_inappbrowser_swipe_refresh.isRefreshing = enabled
        }
    }

    override fun onBackPressed() {

        AppNavigator.handleBack()

        // If nothing sits below this activity in its task, the home screen is started before
        // finishing so the task is not left empty.
        if (isTaskRoot) {
            with(Intent(applicationContext, ActivityPaginationHome::class.java)) {
                action = "action_home"
                startActivity(this)
            }
        }
        finish()
        // Zero resource ids remove the closing animation.
        overridePendingTransition(0, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_browser)


        // Attached before onResume triggers loadUserSession, whose results come back through this
        // activity's view callbacks.
        mPresenter = activityComponent.profilePresenter()
        mPresenter.attachView(this)
        view_inappbrowser_swipe_refresh.setOnRefreshListener(this)

        setToolbar(view_inappbrowser_toolbar)
        actionBarHelper?.setDisplayHomeAsUpEnabled(true)
        actionBarHelper?.setDisplayShowTitleEnabled(true)
        actionBarHelper?.setDisplayShowHomeEnabled(true)
        actionBarHelper?.setHomeButtonEnabled(false)
        actionBarHelper?.setDisplayShowCustomEnabled(true)

        // Screens opened with this origin extra show the title passed in the intent's "title"
        // extra.
        if (intent.getStringExtra("origin") == "HAIBUNDA_ORIGIN_EVENT") {
            actionBarHelper?.setHomeButtonEnabled(false)
            actionBarHelper?.setTitle(intent.getStringExtra("title"))
            actionBarHelper?.setDisplayShowHomeEnabled(true)

        }

        // Called here as well as in onResume so the client, listener and mContentUrl exist from
        // creation.
        configureWebView()

    }

    override fun showUserSession(userSession: Typeface?, sessionId: String?) {

        // CookieUtils receives the WebView and this activity as listener; the page loads when it
        // calls onCookiesRemoved.
        CookieUtils.setupSessionCookies(
            applicationContext,
            userSession,
            view_inappbrowser_webview,
            this,
            sessionId
        )

    }

    private val webViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            showLoading(false)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(mOAuthWV: WebView, url: String): Boolean {

            // Logs the page currently shown in the WebView, not the target URL.
            Log.e(ActivityInAppBrowser::class.simpleName, "url: " + mOAuthWV.url)

            if (url.startsWith("https") || url.startsWith("http")) {

                // Substring checks match anywhere in the URL, including query strings; a sign-out
                // link returns false so the WebView loads it after the presenter signs out, while
                // any other auth link opens the authorize page in a custom tab instead.
                if (url.contains("connect.portal.example/auth/") || url.contains("connect.portal.example/oauth/")) {

                    if (url.contains("signout")) {
                        mPresenter.signOut()
                        return false
                    } else {
                        ApiModule().openCustomTab(
                            this@ActivityInAppBrowser.applicationContext,
                            "https://connect.portal.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID"
                        )
                        return true
                    }

                } else if (url.contains("connect.portal.example/auth/signout") || url.contains("connect.portal.example/oauth/signout")) {

                    mPresenter.signOut()
                    return false

                } else {
                    // Other web links open outside the app
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Handing the link to an ACTION_VIEW intent and returning true means the
                    // WebView itself never loads it.
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                }

            } else {
                // Non-web schemes such as mail or phone links go to UrlOpener; the final return
                // true stops the WebView from loading them.
                UrlOpener.openUrl(mOAuthWV.context, url)
            }

            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Paired with onPageFinished, so the indicator stays on for the whole page load.
            showLoading(true)

        }

        // Runs for every subresource, so an auth URL fetched by a script or frame is caught even
        // without a navigation.
        override fun onLoadResource(view: WebView, url: String) {

            if (url.contains("connect.portal.example/auth/") || url.contains("connect.portal.example/oauth/")) {
                if (url.contains("signout")) {

                    mPresenter.signOut()

                } else {
                    // A non-sign-out auth resource opens the authorize page in a custom tab and
                    // returns without reloading.
                    ApiModule().openCustomTab(
                        this@ActivityInAppBrowser.applicationContext,
                        "https://connect.portal.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID"
                    )
                    return
                }
            } else if (url.contains("connect.portal.example/auth/signout") || url.contains("connect.portal.example/oauth/signout")) {

                mPresenter.signOut()


            } else {
                return
            }
            // Reached only after a sign-out, so the page reloads with the session cleared.
            view.reload()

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
            // The default handler cancels the load, so certificate errors stop the page and are
            // only logged here.
            super.onReceivedSslError(view, handler, error)
            Log.d("error_web_b", error.toString())
        }


    }

    /**
     * One instance reused by every configureWebView call.
     */
    private val webChromeClient = WebChromeClient()


    override fun showLoginRequired() {
        // Relies on mContentUrl set by the configureWebView call in onResume.
        view_inappbrowser_webview.loadUrl(mContentUrl)
    }

    override fun onCookiesRemoved() {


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
            // indexOf returns -1 when no comma exists, so index becomes 0 and the entire URL is
            // decoded; otherwise only the payload after the first comma is kept.
            val index = url.indexOf(",") + 1
            val base64EncodeString = url.substring(index).trim()
            // Base64.decode throws on malformed text, and decodeByteArray returns null if the
            // bytes are not an image.
            val decodedBytes: ByteArray = Base64.decode(base64EncodeString, Base64.DEFAULT)
            val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            ImageSaver.saveBitmap(decodedBitmap, baseContext)
            Toast.makeText(
                applicationContext,
                R.string.HAIBUNDA_SIGN_SAVED_IMAGE,
                Toast.LENGTH_SHORT
            ).show()

        } else {
            // Other URLs are queued with DownloadManager using the WebView's user agent and a name
            // guessed from URL, content disposition and MIME type.
            var request = DownloadManager.Request(Uri.parse(url)).apply {
                setMimeType(mimeType)
                addRequestHeader("User-Agent", userAgent)
                setDescription("Downloading file...")

                setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                // The file goes to this app's external Downloads directory, named the same as the
                // notification title.
                setDestinationInExternalFilesDir(
                    this@ActivityInAppBrowser,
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

        // When the extra is missing, toString on the null value stores the literal text "null".
        mContentUrl = contentIntent?.getStringExtra("url").toString()

        val defaultUserAgent = view_inappbrowser_webview.settings.userAgentString
        val newuseragent = "$defaultUserAgent  samplenetwork/SampleApp/android 1.1.0"

        // true also deletes disk cache files, and LOAD_NO_CACHE below keeps later loads off the
        // cache.
        view_inappbrowser_webview.clearCache(true);
        view_inappbrowser_webview.settings.userAgentString = newuseragent
        view_inappbrowser_webview.settings.javaScriptEnabled = true
        view_inappbrowser_webview.settings.javaScriptCanOpenWindowsAutomatically = true
        view_inappbrowser_webview.webViewClient = webViewClient
        view_inappbrowser_webview.webChromeClient = webChromeClient
        view_inappbrowser_webview.settings.domStorageEnabled = true
        // DOM storage is on for page scripts, while file access from the page is off.
        view_inappbrowser_webview.settings.allowFileAccess = false
        view_inappbrowser_webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // mixedContentMode exists only from API 21; compatibility mode lets some HTTP content load
        // inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view_inappbrowser_webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // The listener gets this activity so it can store the fields above and call downloadFile.
        view_inappbrowser_webview.setDownloadListener(InAppDownloadListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // All items count as handled; only the home arrow does something.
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
        // Reapplied on each resume before the session load, so cookie callbacks always find the
        // client and mContentUrl in place.
        configureWebView()

        mPresenter.loadUserSession()
    }

    override fun onRefresh() {

        if (view_inappbrowser_swipe_refresh != null) {
            // Turned off at once; onPageStarted turns it back on when the reload begins.
            view_inappbrowser_swipe_refresh.isRefreshing = false

        }

        view_inappbrowser_webview.reload()

    }

    companion object {
        const val defaultFlags: Int = 0
    }


}
