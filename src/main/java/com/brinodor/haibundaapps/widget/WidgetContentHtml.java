/*
 * Hosts a WebView inside a TableLayout that renders HTML fragments with app fonts and styling and
 * routes tapped links. loadContent resets the WebView, wraps the fragment in a full HTML page with
 * generated CSS and re-adds the view. setContentPassing, reached through passContent, sorts a
 * tapped URL into an in-app article link, a search keyword, a login flow or an external open. The
 * chrome client handles fullscreen custom views, which the back key closes before it steps back
 * through the WebView history.
 */
package com.brinodor.haibundaapps.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TableLayout;

import app.core.AboutDialogFragment;
import app.core.ApiModule;

import com.brinodor.haibundaapps.R;

import app.ui.callback.ContentDownloadListener;

import app.web.UrlOpener;

import app.webview.ContentWebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WidgetContentHtml extends TableLayout implements AboutDialogFragment.FullscreenListener {
    public static final int DEFAULT_ZERO = 0;


    /**
     * Callback for the two URL outcomes that stay in the app; while contentListener is null, those
     * taps are dropped.
     */
    public interface ContentHtmlListener {
        void onKeywordSelected(String str);

        void onLinkOpened(String str);
    }

    public WidgetContentHtml(Context context, AttributeSet attributeset) {
        super(context, attributeset);

        // The webView field already exists here, because field initializers run right after
        // super() returns and before the rest of this body, by which point getContext() is
        // available.
        webViewClient = new ContentWebViewClient(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // 2 is WebSettings.LOAD_NO_CACHE, so cached copies are not used and pages come from the
        // network.
        settings.setCacheMode(2);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(new ContentDownloadListener(this));
        // AboutDialogFragment acts as the WebChromeClient and reports fullscreen changes back
        // through FullscreenListener.
        chromeClient = new AboutDialogFragment(context, this);
        // A transparent background lets the layout behind show through, matching the transparent
        // body rule set in loadContent.
        webView.setBackgroundColor(0);
        webView.setWebChromeClient(chromeClient);
        webView.setLongClickable(false);
        webView.setClickable(false);
        webView.setHapticFeedbackEnabled(false);
    }

    /**
     * Order matters: the two article patterns are tested first, then the query parameter, then the
     * login host, and anything left goes to UrlOpener. So a login URL that carries query= is
     * treated as a keyword.
     */
    private final void setContentPassing(String url) {
        // Lazily captures the text after query= up to the next & or the end; for example
        // ?query=baby%20food&page=2 yields baby%20food, which is decoded below to "baby food".
        Pattern pattern = Pattern.compile("(?<=query=).*?(?=&|$)");
        Matcher matcher = pattern.matcher(url);
        // Matches a path with a segment of three dash-separated numbers followed by more path, for
        // example /news/12-34-56/title.
        Pattern nativePattern = Pattern.compile(".*portal.example/.+/(\\d+)-(\\d+)-(\\d+)/.+");
        if (!nativePattern.matcher(url).matches()) {
            Pattern nativePattern1 = Pattern.compile(".*short.example/(\\d+)");
            if (!nativePattern1.matcher(url).matches()) {
                if (matcher.find()) {
                    String result;
                    try {
                        result = URLDecoder.decode(matcher.group(), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this branch is
                        // not expected to run; sneakyThrow keeps the signature free of a checked
                        // exception.
                        throw sneakyThrow(e);
                    }
                    ContentHtmlListener contentHtmlListener = contentListener;
                    if (contentHtmlListener == null) {
                        return;
                    }
                    contentHtmlListener.onKeywordSelected(result);
                    return;
                } else if (url.contains("login.example")) {
                    new ApiModule().openCustomTab(getContext(), "https://login.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID");
                    return;
                } else {
                    Context context = getContext();
                    UrlOpener.openUrl(context, url);
                    return;
                }
            }
        }
        // Reached only when one of the two article patterns matched.
        ContentHtmlListener contentHtmlListener2 = contentListener;
        if (contentHtmlListener2 != null) {
            contentHtmlListener2.onLinkOpened(url);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void loadContent(String content, String baseUrl) {
        // The view is detached and the WebView emptied first, so the previous page, its back
        // history and its cached files don't carry over into the new content.
        removeAllViews();
        webView.stopLoading();
        webView.clearView();
        webView.clearHistory();
        webView.freeMemory();
        webView.clearCache(true);
        String backUrl = getContext().getString(R.string.HAIBUNDA_CSS);
        String fmtBackgroundCss = String.format("body { font-family: AppFont; margin: 0px; padding: 0px; %s}", "background-color:transparent;");
        String backgroundCss = fmtBackgroundCss;
        // The body rule already ends with its closing brace, so the resource string is appended
        // after it as separate CSS; for example "body {...background-color:transparent;}" followed
        // by "p {color:red;}".
        if (backUrl != null) {
            if (backUrl.length() > 0) {
                backgroundCss = backgroundCss + backUrl;
            }
        }
        String fmtFontCss = String.format("@font-face { font-family: %s; src: url(\"file:///android_res/font/%s\"); }", "AppFont", "montserrat_regular.ttf");

        // Text in strong and b elements gets its own font family, AppFont_bold, declared by a
        // second @font-face.
        String strongTagStyle = "AppFont" + "_bold";
        String fontsCss = String.format("@font-face { font-family: %s; src: url(\"file:///android_res/font/%s\"); }\n" +
                "strong {font-family: %s;}\n" +
                "b {font-family: %s;}", strongTagStyle, "montserrat_regular.ttf", strongTagStyle, strongTagStyle);

        StringBuilder fontStringBuilder = new StringBuilder();
        fontStringBuilder.append(fmtFontCss);
        fontStringBuilder.append(fontsCss);

        StringBuilder imageStringBuilder = new StringBuilder();
        imageStringBuilder.append(backgroundCss);
        // Images and iframes are capped at the page width, so wide media doesn't force horizontal
        // scrolling, which is turned off on this WebView.
        imageStringBuilder.append("img{display: inline; height: auto; max-width: 100%;}");
        imageStringBuilder.append("iframe{display: inline; max-width: 100%;}");

        String fontCss = fontStringBuilder.toString();
        String fmRequired = String.format("%s\n%s", fontCss, imageStringBuilder.toString());

        String htmlParam = String.format("<html><head>" +
                "<meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">" +
                "<style type=\"text/css\">%s</style>" +
                "</head><body><div>%s</div></body></html>", fmRequired, content);

        // baseUrl resolves relative links and image paths inside content; no history URL is
        // passed.
        webView.loadDataWithBaseURL(baseUrl, htmlParam, "text/html", "utf-8", null);
        addView(webView);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // 4 is KeyEvent.KEYCODE_BACK; every other key goes to the default handler.
        if (i != 4) {
            return super.onKeyDown(i, keyevent);
        }
        AboutDialogFragment dialogFragment = chromeClient;
        // A non-null customView means the chrome client is showing fullscreen content; Back closes
        // it and consumes the key.
        if ((dialogFragment != null ? dialogFragment.customView : null) != null) {
            if (dialogFragment != null) {
                dialogFragment.onHideCustomView();
            }
            return true;
        }
        // Otherwise Back steps through the WebView history, and falls through to the default
        // handling only when there is no history left.
        if ((dialogFragment != null ? dialogFragment.customView : null) == null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(i, keyevent);
    }

    // Static access to setContentPassing for other classes.
    public static final void passContent(WidgetContentHtml html, String url) {
        html.setContentPassing(url);
    }

    @Override // app.core.AboutDialogFragment.FullscreenListener
    public void onFullscreenShown() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override // app.core.AboutDialogFragment.FullscreenListener
    public void onFullscreenHidden() {
        webView.setVisibility(View.INVISIBLE);
    }

    public final ContentHtmlListener getContentListener() {
        return contentListener;
    }

    public final WebView getWebView() {
        return webView;
    }

    public AboutDialogFragment chromeClient;
    public final ContentWebViewClient webViewClient;
    public ContentHtmlListener contentListener;
    public final WebView webView = new WebView(getContext());

    public final void setContentListener(ContentHtmlListener contentHtmlListener) {
        this.contentListener = contentHtmlListener;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
