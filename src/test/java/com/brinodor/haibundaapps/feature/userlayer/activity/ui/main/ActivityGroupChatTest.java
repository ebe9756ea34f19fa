/*
 * Follows a signed-in user from the group list into one group's chat page, with data served by the
 * content API rule. The test stores an encoded session cookie, waits for the groups to load and
 * taps join on the first of "my groups". It then builds the chat from the started intent and
 * checks the loaded URL, the cookie and the title. Finally it drives the chat's WebViewClient: a
 * tel: link becomes a dial intent, and a finished sign-out page clears the stored session id.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.layout;
import static testing.TestSupport.signIn;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.controller.ControllerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.web.CookieUtils;
import model.Typeface;
import testing.ContentApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class ActivityGroupChatTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    @Test
    public void aGroupFromMyGroupsOpensItsChatPageWithTheSessionCookies() {
        Typeface user = signIn("{\"ui\": \"u-1\", \"un\": \"Rina\"}", "sid-1");
        // Stores the cookie built from the signed-in user and session id, so the group screen asks
        // the server for this user's own groups.
        ControllerApplication.getInstance().sessionPrefs().setCookie(CookieUtils.getEncodedUserSession(user, "sid-1"));
        ActivityCollectionGroupChat groups = Robolectric.buildActivity(ActivityCollectionGroupChat.class).setup().get();
        // The community list fills asynchronously from the server, so the looper is run until the
        // adapter holds at least one item.
        await(() -> !groups.communityAdapter.items.isEmpty());
        RecyclerView mine = groups.findViewById(R.id.view_collection_recyclerview_mysquad);
        // Without a layout pass the RecyclerView has no child views, and getChildAt(0) would
        // return null.
        layout(mine);
        mine.getChildAt(0).findViewById(R.id.view_holder_groupchat_join).performClick();
        Intent intent = shadowOf(groups).getNextStartedActivity();
        assertEquals(ActivityGroupChat.class.getName(), intent.getComponent().getClassName());

        ActivityGroupChat chat = Robolectric.buildActivity(ActivityGroupChat.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = chat.findViewById(R.id.groupchat_webview);
        assertEquals("https://chat.example/g/1", shadowOf(webView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie("https://login.site-a.example").contains("sid-1"));
        assertEquals("Bunda Trimester 1", chat.getSupportActionBar().getTitle());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:0800123");
        // The dial intent is recorded on the application's shadow rather than the chat activity's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0800123", dial.getDataString());

        // Only the page's finished URL is passed in. The sign-out address alone is enough to make
        // the chat clear the stored session.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://sso.example/oauth/signout");
        assertEquals("", ControllerApplication.getInstance().sessionPrefs().getSessionId());
    }
}
