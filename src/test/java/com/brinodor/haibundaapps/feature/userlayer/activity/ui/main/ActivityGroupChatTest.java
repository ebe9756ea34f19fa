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
import org.robolectric.RuntimeEnvironment;

import model.Typeface;

@RunWith(RobolectricTestRunner.class)
public class ActivityGroupChatTest {

    @Test
    public void theChatPageLoadsWithTheSessionCookies() {
        ControllerApplication app = ControllerApplication.getInstance();
        app.appStorage().setUserInfo(new Gson().fromJson("{\"ui\": \"u-9\", \"un\": \"Rina\"}", Typeface.class));
        app.sessionPrefs().setSessionId("sid-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupChat.class)
                .putExtra("argument_group_id", "2")
                .putExtra("argument_group_name", "Bunda Hamil")
                .putExtra("argument_url", "https://chat.example/room/2")
                .putExtra("argument_total_member", "13");
        ActivityGroupChat chat = Robolectric.buildActivity(ActivityGroupChat.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView webView = chat.findViewById(R.id.groupchat_webview);
        assertEquals("https://chat.example/room/2", shadowOf(webView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie("https://login.site-a.example").contains("sid-1"));
        assertEquals("Bunda Hamil", chat.getSupportActionBar().getTitle());
    }
}
