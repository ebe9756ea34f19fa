/*
 * WebViewClient for ActivityComment2020 with the same refreshing and sign-in address handling as
 * CommentWebViewClient. It does not override link loading, so followed links load inside the view.
 * When the main page fails to load, a bundled error page is shown in its place.
 */
package app.ui.callback;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityComment2020;

import app.core.ApiModule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CommentWebViewClient2020 extends WebViewClient {
    public final ActivityComment2020 activity;

    public CommentWebViewClient2020(ActivityComment2020 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setRefreshing(false);

        // the finished address carries a scheme, which the comparison leaves out
        String address = url == null ? null : StringsKt.substringAfter(url, "://", url);
        // The match is the same exact comparison as in CommentWebViewClient: the address without
        // its scheme must equal the authorize or sign-out address with nothing appended.
        if (Intrinsics.areEqual(address, "connect.newsportal.example/oauth/authorize")) {
            ApiModule api = new ApiModule();
            api.openCustomTab(activity.getApplicationContext(), "https://connect.newsportal.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID");
        } else if (Intrinsics.areEqual(address, "connect.newsportal.example/oauth/signout")) {
            activity.getPresenter().signOut();

        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.setRefreshing(true);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // show the local error page only when the main page itself failed
        if (Intrinsics.areEqual(failingUrl, view == null ? null : view.getUrl())) {
            ((WebView) activity.findViewById(R.id.comment_webview)).loadUrl("file:///android_asset/web_error_browser.html");
        }

        // super runs after the error page is requested, whether or not the failing url matched.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
