/*
 * Handles navigation and page loads for the displayed ad WebView. Any navigation attempt is
 * redirected to the ad's click URL, which opens through an ACTION_VIEW intent outside the WebView.
 * Finished page loads only log whether cookies exist for the URL.
 */
package app.ads3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.data.ReviveAds;

public final class ExternalLinkWebViewClient extends WebViewClient {

    public final ReviveAds ad;
    public final AdLoader loader;

    public ExternalLinkWebViewClient(ReviveAds ad, AdLoader loader) {
        super();

        this.ad = ad;
        this.loader = loader;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The requested URL is ignored: every link in the ad opens ad.getClickUrl(). Returning
        // true stops the WebView from loading anything, even when context is null and nothing
        // opens.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickUrl()));
        Context context = loader.context;
        if(context != null) {
            context.startActivity(i);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        String cookies = CookieManager.getInstance().getCookie(url);
        // Logs a fixed message only; the cookie value is neither logged nor stored.
        if(cookies != null)
            Log.d("checkCookieHTML", "cookie received");
    }
}
