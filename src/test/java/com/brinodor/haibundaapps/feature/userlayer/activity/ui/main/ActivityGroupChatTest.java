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
public class ActivityGroupChatTest {

    @Test
    public void theChatPageLoadsWithTheSessionCookies() {
        signIn("{\"ui\": \"u-9\", \"un\": \"Rina\"}", "sid-1");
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
