/*
 * Drives the group chat WebView for ActivityGroupChat. When a page starts or finishes loading, the
 * activity's loading state is switched on or off. Finishing on the sign-in address opens a Custom
 * Tab, and finishing on the sign-out address has the presenter sign out. If the page being shown
 * fails to load, a bundled error page replaces it. Every link the page tries to follow is handed
 * to another app through an Intent instead of loading in the WebView, with separate handling for
 * tel:, whatsapp: and intent: links.
 */
package app.ui.callback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityGroupChat;

import app.core.ApiModule;
import app.content.UserSessionPresenter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GroupChatWebViewClient extends WebViewClient {

    /**
     * Owning screen, which supplies the context, the loading indicator, the presenter and the
     * WebView used for the error page.
     */
    public final ActivityGroupChat activity;

    public GroupChatWebViewClient(ActivityGroupChat activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.setLoading(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setLoading(false);

        // the finished address carries a scheme, which the comparison leaves out
        String address = url == null ? null : StringsKt.substringAfter(url, "://", url);
        if (Intrinsics.areEqual(address, "sso.example/oauth/authorize")) {
            new ApiModule().openCustomTab(
                activity.getApplicationContext(),
                "https://sso.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID"
            );
        } else if (Intrinsics.areEqual(address, "sso.example/oauth/signout")) {
            UserSessionPresenter presenter = activity.getPresenter();
            presenter.signOut();
        }
    }

    @Override
    public void onReceivedError(
        WebView view,
        int errorCode,
        String description,
        String failingUrl
    ) {

        WebView webView = view;
        String currentUrl = null;
        if (webView != null) {
            currentUrl = webView.getUrl();
        }

        // Only a failure of the URL the WebView is currently showing replaces the page, and
        // failures of other loads leave the page as it is. A null view gives a null currentUrl,
        // which matches only a null failingUrl.
        if (Intrinsics.areEqual(failingUrl, currentUrl)) {
            ((WebView) activity.findViewById(R.id.groupchat_webview))
                    .loadUrl("file:///android_asset/web_error_browser.html");
        }

        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(
        WebView view,
        String url
    ) {

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");

        // Every launch here uses the application context, which is why each Intent gets
        // FLAG_ACTIVITY_NEW_TASK: starting an activity from a non-activity context requires it.
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");

        Uri uri;
        Intent intent;

        // ACTION_DIAL only fills the number into the dialer, and nothing is called until the user
        // confirms.
        if (url.startsWith("tel:")) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");

            uri = Uri.parse(url);
            intent = new Intent(Intent.ACTION_DIAL, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        } else if (url.startsWith("whatsapp:")) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");

            // After a successful hand-off the chat screen is closed and the WebView load is
            // cancelled. If no app handles the link, a chooser over a plain ACTION_VIEW of the
            // same URL is built here and launched below, and the screen stays open.
            try {
                uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                activity.finish();
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent = Intent.createChooser(intent, "Pilih browser: ");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

        } else if (url.startsWith("intent:")) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");

            try {
                // URI_INTENT_SCHEME turns an intent: URL into the Intent it describes. A malformed
                // URL throws URISyntaxException and falls back to the same chooser as the
                // whatsapp: branch.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                activity.finish();
                return true;
            } catch (ActivityNotFoundException | URISyntaxException e) {
                e.printStackTrace();
                uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent = Intent.createChooser(intent, "Pilih browser: ");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");

            // Any other scheme, http and https included, goes to whichever app handles ACTION_VIEW
            // for it.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Branches that did not return already launch their Intent here. Because every path
        // returns true, the WebView itself never follows a link away from the current page.
        context.startActivity(intent);
        return true;
    }
}
