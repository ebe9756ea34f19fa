/*
 * WebViewClient for ActivityComment. It drives the activity's refreshing indicator from page start
 * and finish, and it reacts when either of two fixed sign-in service pages finishes loading. Every
 * link the page tries to follow goes to UrlOpener instead of loading in the view. Since start sets
 * refreshing to true and finish sets it to false, the indicator follows the most recent page
 * event.
 */
package app.ui.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityComment;

import app.core.ApiModule;
import app.web.UrlOpener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CommentWebViewClient extends WebViewClient {

    public final ActivityComment activity;

    public CommentWebViewClient(ActivityComment activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setRefreshing(false);

        // the finished address carries a scheme, which the comparison leaves out
        String address = url == null ? null : StringsKt.substringAfter(url, "://", url);
        if (Intrinsics.areEqual(address, "connect.newsportal.example/oauth/authorize")) {
            ApiModule api = new ApiModule();
            // When the authorize page finishes, the same page with fixed query parameters is
            // opened in a custom tab through ApiModule.
            api.openCustomTab(activity.getApplicationContext(), "https://connect.newsportal.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID");
        } else if (Intrinsics.areEqual(address, "connect.newsportal.example/oauth/signout")) {
            // When the sign-out page finishes, the activity's presenter is asked to sign out.
            activity.getPresenter().signOut();

        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.setRefreshing(true);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        ActivityComment m = activity;

        // links are opened outside of the comment view
        Context applicationContext = m.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        UrlOpener.openUrl(applicationContext, url);
        // Returning true tells the WebView not to load the address itself.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
