package app.ui.callback;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityGroupChat;

import app.core.ApiModule;
import presenters.GroupChatPresenter;
import app.content.SyncAction;
import qd.Intrinsics;

public final class GroupChatWebViewClient extends WebViewClient {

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

        if (Intrinsics.a(url, "sso.example/oauth/authorize")) {
            new ApiModule().openCustomTab(
                activity.getApplicationContext(),
                "https://sso.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID"
            );
        } else if (Intrinsics.a(url, "sso.example/oauth/signout")) {
            GroupChatPresenter presenter = activity.getPresenter();
            presenter.session.clear();
            lg.c_2.a(
                presenter,
                null,
                new SyncAction(presenter),
                1,
                null
            );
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

        if (Intrinsics.a(failingUrl, currentUrl)) {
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

        Intrinsics.e(view, "view");
        Intrinsics.e(url, "url");

        Context context = activity.getApplicationContext();
        Intrinsics.d(context, "applicationContext");

        Uri uri;
        Intent intent;

        if (zf.h_2.w(url, "tel:", false, 2)) {
            Intrinsics.e(context, "context");
            Intrinsics.e(url, "url");

            uri = Uri.parse(url);
            intent = new Intent(Intent.ACTION_DIAL, uri);

        } else if (zf.h_2.w(url, "whatsapp:", false, 2)) {
            Intrinsics.e(context, "context");
            Intrinsics.e(url, "url");

            try {
                uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                activity.finish();
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent = Intent.createChooser(intent, "Pilih browser: ");
            }

        } else if (zf.h_2.w(url, "intent:", false, 2)) {
            Intrinsics.e(context, "context");
            Intrinsics.e(url, "url");

            try {
                uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                activity.finish();
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                uri = Uri.parse(url);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent = Intent.createChooser(intent, "Pilih browser: ");
            }

        } else {
            Intrinsics.e(context, "context");
            Intrinsics.e(url, "url");

            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
        return true;
    }
}
