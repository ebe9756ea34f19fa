/*
 * Signs in, opens the profile page with a "url" extra and checks two things: the web view loaded
 * exactly that address, and the session id reached the cookie manager.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityEditProfileTest {

    @Test
    public void theAccountPageLoadsWithTheSessionCookies() {
        signIn("{\"ui\": \"u-9\", \"un\": \"Rina\"}", "sid-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityEditProfile.class)
                .putExtra("url", "https://account.example/dashboard/");
        ActivityEditProfile page = Robolectric.buildActivity(ActivityEditProfile.class, intent).setup().get();
        // Runs posted main-looper work, so the page load and the cookie writes have happened
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = page.findViewById(R.id.view_inappbrowser_webview);
        assertEquals("https://account.example/dashboard/", shadowOf(webView).getLastLoadedUrl());
        // The cookie is read for a different host than the loaded page. Its presence shows the
        // session is set for that host, not only for the page's own address.
        assertTrue(CookieManager.getInstance().getCookie("https://connect.portal.example").contains("sid-1"));
    }
}
