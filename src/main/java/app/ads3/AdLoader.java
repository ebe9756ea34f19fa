/*
 * Requests an ad over the network and turns it into WebViews. The public loadAd checks for an
 * active network, fetches the ad JSON through AdRequestTask and parses it with Gson into
 * ReviveAds. The private overload then builds a display WebView, which goes to the listener, and a
 * second, unattached WebView that loads the ad's log URL. Both views use cookies. When context is
 * null, or no network is active, nothing is requested and no listener method runs.
 */
package app.ads3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import app.ads.data.ReviveAds;

public final class AdLoader {

    /**
     * May be null; every callback checks it before calling, so a null listener just drops events
     * and ready views.
     */
    public AdListener listener;
    /**
     * Also read by both WebView clients: ExternalLinkWebViewClient uses it to start the click
     * Activity, and CookieSavingWebViewClient uses it to reach SharedPreferences.
     */
    public Context context;

    public AdLoader(Context context, AdHost host, AdListener listener) {
        super();

        this.context = context;
        this.listener = listener;
    }

    public interface AdHost {
    }

    /**
     * onAdViewReady hands over a WebView that has no parent; the receiver must add it to a layout.
     * The position given to loadAd comes back unchanged, so the caller can match the view to its
     * slot.
     */
    public interface AdListener {
        void onAdViewReady(ReviveAds ad, WebView view, int position);
        void onAdEvent(String event, String s);
    }

    public final void loadAd(String apiUrl, int position) {
        // Check For Internet Connection
        ConnectivityManager manager = (ConnectivityManager) (context == null ? null
                : context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Online means only that getActiveNetworkInfo returned non-null. A null context or a null
        // ConnectivityManager counts as offline, and the method then returns without any callback.
        boolean onLine = (manager != null ? manager.getActiveNetworkInfo() : null) != null;

        // If Internet Connection is there get the ad data
        if (onLine) {
            // The callback just forwards AdRequestTask events to the listener, and passes the
            // response body on to the view-building overload.
            AdRequestTask readJSONFeed = new AdRequestTask(apiUrl, new AdRequestTask.Callback() {

                @Override
                public void onEvent(String event, String s) {
                    if(listener != null) {
                        listener.onAdEvent(event, s);
                    }
                }

                @Override
                public void onResponse(String result) {
                    // The response string is mapped field by field onto ReviveAds; position is
                    // captured from the enclosing call.
                    ReviveAds ad = new Gson().fromJson(result, ReviveAds.class);
                    loadAd(ad, position);
                }
            });
            readJSONFeed.execute(apiUrl);
        }
    }

    /**
     * Runs once per parsed response and creates fresh WebViews each time, so loading again never
     * reuses an earlier view.
     */
    private void loadAd(ReviveAds ad, int position) {
        // Enable Cookies
        CookieManager.getInstance().setAcceptCookie(true);

        WebView wv = context == null ? null : new WebView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        CookieManager mCookieManager = CookieManager.getInstance();
        if(wv != null) {
            // Third-party cookies are a per-view setting, so they are enabled for this view alone,
            // after the global accept flag above.
            mCookieManager.setAcceptThirdPartyCookies(wv, true);
        }

        // Strips the default body margin so the creative fills the view; for example, HTML "<img
        // src=a>" becomes "<body style='margin:0;padding:0'><img src=a></body>".
        String html = "<body style='margin:0;padding:0'>" + ad.getHtml() + "</body>";
        if(wv != null) {
            wv.loadData(html, "text/html; charset=utf-8", "UTF-8");
        }
        if(wv != null) {
            // Makes navigation inside the ad open the ad's click URL outside the app instead of
            // inside this view.
            wv.setWebViewClient(new ExternalLinkWebViewClient(ad, this));
        }
        if(wv != null) {
            wv.setLayoutParams(params);
        }
        if(wv != null) {
            wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        }
        if(wv != null) {
            wv.setHorizontalScrollBarEnabled(false);
        }

        if(wv != null) {
            // Notify the listener that the ad view is ready
            if (listener != null) {
                // The view is handed over before its page has finished loading.
                listener.onAdViewReady(ad, wv, position);
            }
        }

        // Load the webViewLog
        final String logUrl = ad.getLogUrl();
        // The log view is never shown or passed to the listener. It exists only to request logUrl
        // with cookies enabled, and is created only when context is non-null.
        WebView wvLog = context == null ? null : new WebView(context);

        LinearLayout.LayoutParams paramsLog = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                            ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLog.gravity = Gravity.CENTER;

        if(logUrl != null && wvLog != null) {
            wvLog.loadUrl(logUrl);
        }
        if(wvLog != null) {
            // After the log page finishes, this client stores its cookies in SharedPreferences.
            wvLog.setWebViewClient(new CookieSavingWebViewClient(this));
        }
    }
}
