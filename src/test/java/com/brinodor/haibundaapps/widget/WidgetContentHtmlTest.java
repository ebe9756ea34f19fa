/*
 * Checks how WidgetContentHtml's WebViewClient routes a link in an article body: the decoded query
 * parameter of a search link goes to onKeywordSelected, a portal article link goes to onLinkOpened
 * and starts no activity, and any other link starts an ACTION_VIEW intent with the same URL.
 */
package com.brinodor.haibundaapps.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetContentHtmlTest {
    /**
     * Both are set only by the listener below, and JUnit makes a new instance for each test, so
     * each starts null and keeps the last value reported.
     */
    private String keyword;
    private String article;

    @Test
    public void aLinkInTheBodyOpensAsKeywordArticleOrWebPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WidgetContentHtml html = new WidgetContentHtml(activity, null);
        html.setContentListener(new WidgetContentHtml.ContentHtmlListener() {
            @Override
            public void onKeywordSelected(String str) {
                keyword = str;
            }

            @Override
            public void onLinkOpened(String str) {
                article = str;
            }
        });

        // The %20 in query is decoded, so the keyword is "asam folat", and page=1 is left out; no
        // link is reported.
        html.webViewClient.shouldOverrideUrlLoading(html.webView, "https://parenting.example/search?query=asam%20folat&page=1");
        assertEquals("asam folat", keyword);
        assertNull(article);

        String link = "https://www.portal.example/kehamilan/2023-11-14/mual";
        html.webViewClient.shouldOverrideUrlLoading(html.webView, link);
        assertEquals(link, article);
        assertNull(shadowOf(activity).getNextStartedActivity());

        html.webViewClient.shouldOverrideUrlLoading(html.webView, "https://other.example/page");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/page", browser.getDataString());
    }
}
