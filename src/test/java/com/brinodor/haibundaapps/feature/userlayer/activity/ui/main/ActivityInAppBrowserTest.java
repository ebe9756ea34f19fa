package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.controller.ControllerApplication;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.Typeface;

@RunWith(RobolectricTestRunner.class)
public class ActivityInAppBrowserTest {

    @Test
    public void aCommunityLinkOpensInTheBrowserWithTheSessionCookies() {
        ControllerApplication app = ControllerApplication.getInstance();
        app.appStorage().setUserInfo(new Gson().fromJson("{\"ui\": \"u-9\", \"un\": \"Rina\"}", Typeface.class));
        app.sessionPrefs().setSessionId("sid-1");
        ActivityProfile from = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        from.openInAppBrowser("https://event.example/bazar", from, "Bazar Bunda");
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ActivityInAppBrowser.class.getName(), started.getComponent().getClassName());

        ActivityInAppBrowser browser = Robolectric.buildActivity(ActivityInAppBrowser.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = browser.findViewById(R.id.view_inappbrowser_webview);
        assertEquals("https://event.example/bazar", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Bazar Bunda", browser.getSupportActionBar().getTitle());
        assertTrue(CookieManager.getInstance().getCookie("https://login.site-a.example").contains("sid-1"));
    }
}
