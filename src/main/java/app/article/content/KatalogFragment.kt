/*
 * Shows a catalogue web page in a WebView, loading it only after the user session is handled.
 * onViewCreated injects dependencies, attaches this fragment to the presenter, logs an analytics
 * event, configures the WebView, stores the target url, shows the spinner and asks the presenter
 * for the session. showUserSession passes the session to CookieUtils with this fragment as the
 * cookie listener. onCookiesRemoved and showLoginRequired then load the stored url. Each page
 * finish hides the spinner, and a swipe reloads the current page.
 */
package app.article.content

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.UserSessionPresenter
import app.web.AnalyticsTracker
import app.web.CookieUtils
import app.web.SessionCookiesListener
import com.brinodor.haibundaapps.R
import base.BaseActivity as ActivityBase
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat as LoadingDrawable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_collection_katalog.*
import model.Typeface
import view.UserSessionView

@SuppressLint("SetJavaScriptEnabled")
class KatalogFragment : BaseFragment(), UserSessionView, SessionCookiesListener, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var utilAnalyticTracker: AnalyticsTracker

    @Inject
    lateinit var presenterKatalog: UserSessionPresenter
    /**
     * Created and started by showProgress, then stopped and set to null when a page finishes, so
     * each showProgress starts a fresh animation.
     */
    private var progressDrawable: LoadingDrawable? = null
    /**
     * Target for showLoginRequired and onCookiesRemoved; assigned in onViewCreated just before the
     * session is requested.
     */
    private var url = ""
    /**
     * One client instance, installed on the WebView in onViewCreated.
     */
    private val webViewClient = KatalogWebViewClient()

    private inner class KatalogWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Synthetic views are null-checked here because this callback runs outside the
            // fragment's view lifecycle methods.
            view_katalog_progress_container?.visibility = View.GONE
            progressDrawable?.stop()
            progressDrawable = null
            linearLayoutWebviewKatalog?.requestLayout()
        }

        override fun shouldOverrideUrlLoading(mOAuthWV: WebView, url: String): Boolean {
            // Returning false means that you are going to load this url in the webView itself
            return try {
                // Every link followed inside the page is loaded by this same WebView with the
                // spinner shown; returning true tells the WebView that the fragment handled the
                // navigation.
                showProgress()
                webView.loadUrl(url)
                true

            } catch (ex: Exception) {
                true
            }
        }
    }

    private fun showProgress() {
        view_katalog_progress_container?.visibility = View.VISIBLE
        // Without a context no drawable is created, so the image is cleared and start() is
        // skipped.
        progressDrawable = context?.let {
            LoadingDrawable.create(
                    it,
                    R.drawable.al_loading_content_black_24dp
            )
        }
        view_katalog_status_header_progress?.setImageDrawable(progressDrawable)
        progressDrawable?.start()
    }

    override fun showLoginRequired() {
        webView.loadUrl(url)
    }

    override fun onCookiesRemoved() {
        webView.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's reference to this fragment, undoing attachView from
        // onViewCreated.
        presenterKatalog.view = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ActivityBase).activityComponent.injectKatalogFragment(this)
        presenterKatalog.attachView(this)
        val bundle = Bundle()
        bundle.putString("event_category", "Menu Katalog Bunda")
        utilAnalyticTracker.logEvent("tap_menu_katalog_bunda", bundle)

        webView?.run {
            // Appends an app marker and version to the WebView's default user agent.
            val userAgent = this.settings.userAgentString + " examplenetwork/exampleapp/android " + "1.1.0"
            clearCache(true)
            settings.userAgentString = userAgent
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = false
            // mixedContentMode exists only from API 21, so older devices keep their default.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // The qualified this is needed because inside run the bare name would resolve to the
            // WebView's own property.
            webViewClient = this@KatalogFragment.webViewClient
            webChromeClient = WebChromeClient()
        }
        view_katalog_swipe_refresh.setOnRefreshListener(this)
        try {
            webView?.let {
                url = "https://katalog.example/"
                showProgress()
                presenterKatalog.loadUserSession()
            }
        } catch (ex: Exception) {
        }
    }

    override fun onRefresh() {
        // The swipe indicator is cleared at once; a reload does not show the progress container.
        view_katalog_swipe_refresh?.isRefreshing = false
        webView.reload()
    }

    override fun showUserSession(session: Typeface, link: String) {
        context?.let {

            CookieUtils.setupSessionCookies(
                    it,
                    session,
                    webView,
                    this,
                    link
            )
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_collection_katalog, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
