package app.ui.callback;

import android.webkit.DownloadListener;

import app.web.UrlOpener;

import com.brinodor.haibundaapps.widget.WidgetContentHtml;

/**
 * A file linked from an article body is handed to the browser to download.
 */
public final class ContentDownloadListener implements DownloadListener {
    public final WidgetContentHtml html;

    public ContentDownloadListener(WidgetContentHtml html) {
        this.html = html;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        UrlOpener.openUrl(html.getContext(), url);
    }
}
