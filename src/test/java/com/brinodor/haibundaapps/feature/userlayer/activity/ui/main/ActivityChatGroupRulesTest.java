package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.controller.ControllerApplication;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.web.CookieUtils;
import model.Typeface;
import server.ContentApiServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityChatGroupRulesTest {
    private ContentApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void agreeingToTheRulesJoinsTheGroupAndItShowsAmongMyGroups() throws InterruptedException {
        ControllerApplication app = ControllerApplication.getInstance();
        Typeface user = new Gson().fromJson("{\"ui\": \"u-77\", \"un\": \"Rina\"}", Typeface.class);
        app.appStorage().setUserInfo(user);
        app.sessionPrefs().setSessionId("sid-77");
        app.sessionPrefs().setCookie(CookieUtils.getEncodedUserSession(user, "sid-77"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChatGroupRules.class)
                .putExtra("argument_group_id", "2")
                .putExtra("argument_group_name", "Menyusui")
                .putExtra("argument_url", "https://chat.example/room/2")
                .putExtra("argument_total_member", "12");
        ActivityChatGroupRules rules = Robolectric.buildActivity(ActivityChatGroupRules.class, intent).setup().get();
        rules.findViewById(R.id.view_chat_group_setuju_button).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(rules).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Intent chat = shadowOf(rules).getNextStartedActivity();
        assertEquals(ActivityGroupChat.class.getName(), chat.getComponent().getClassName());
        assertEquals("13", chat.getStringExtra("argument_total_member"));

        ActivityCollectionGroupChat groups = Robolectric.buildActivity(ActivityCollectionGroupChat.class).setup().get();
        end = System.currentTimeMillis() + 10_000;
        while (groups.communityAdapter.items.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, groups.mySquadAdapter.items.size());
        assertEquals(Integer.valueOf(2), groups.mySquadAdapter.items.get(0).getId());
        RecyclerView all = groups.findViewById(R.id.view_collection_recyclerview_group_squad);
        all.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        all.layout(0, 0, 1080, 5000);
        assertEquals(2, all.getChildCount());
        assertEquals("2 member", ((TextView) all.getChildAt(1).findViewById(R.id.view_holder_groupchat_member)).getText().toString());
    }
}
