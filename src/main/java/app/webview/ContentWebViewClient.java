package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinodor.haibundaapps.widget.WidgetContentHtml;

/**
 * The article body's WebView client: a tapped link goes to the widget, which opens it as a tag, an
 * article or a web page.
 */
public final class ContentWebViewClient extends WebViewClient {
    public final WidgetContentHtml html;

    public ContentWebViewClient(WidgetContentHtml html) {
        this.html = html;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        WidgetContentHtml.passContent(html, url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
