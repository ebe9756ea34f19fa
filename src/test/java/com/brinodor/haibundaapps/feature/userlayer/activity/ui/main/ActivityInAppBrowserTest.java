/*
 * Opens the in-app browser from the profile screen through openInAppBrowser. It checks that the
 * started activity loads the given URL, shows the given title in the action bar and carries the
 * session cookie for the login host.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.signIn;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.brinodor.haibundaapps.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.ContentApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class ActivityInAppBrowserTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    @Test
    public void aCommunityLinkOpensInTheBrowserWithTheSessionCookies() {
        signIn("{\"ui\": \"u-9\", \"un\": \"Rina\"}", "sid-1");
        ActivityProfile from = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        // The arguments are the URL, the context and the title. The title comes back as the action
        // bar title below.
        from.openInAppBrowser("https://event.example/bazar", from, "Bazar Bunda");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ActivityInAppBrowser.class.getName(), started.getComponent().getClassName());

        ActivityInAppBrowser browser = Robolectric.buildActivity(ActivityInAppBrowser.class, started).setup().get();
        // Runs posted work so the web view load and the cookie setup finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = browser.findViewById(R.id.view_inappbrowser_webview);
        assertEquals("https://event.example/bazar", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Bazar Bunda", browser.getSupportActionBar().getTitle());
        // The cookie is checked on the login host, not on the loaded event address.
        assertTrue(CookieManager.getInstance().getCookie("https://login.site-a.example").contains("sid-1"));
    }
}
