/*
 * Follows a signed-in user from the group list to another group's rules page and on into its chat.
 * It then checks that the list, reloaded on resume, shows the group as joined. A second test
 * presses agree with no user signed in and expects the sign-in page to open through a view intent.
 * The list and rules screens load from the rule's content API server, so each step waits for its
 * data.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.TestSupport.await;
import static testing.TestSupport.layout;
import static testing.TestSupport.signIn;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.controller.ControllerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.web.CookieUtils;
import model.Typeface;
import testing.ContentApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class ActivityChatGroupRulesTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    @Test
    public void anotherGroupsRulesCarryItsChatUrlAndAgreeingJoinsTheGroup() throws InterruptedException {
        Typeface user = signIn("{\"ui\": \"u-77\", \"un\": \"Rina\"}", "sid-77");
        // The encoded session, built from the same user and session id, is also stored as the
        // cookie in the app's session preferences.
        ControllerApplication.getInstance().sessionPrefs().setCookie(CookieUtils.getEncodedUserSession(user, "sid-77"));
        ActivityController<ActivityCollectionGroupChat> controller = Robolectric.buildActivity(ActivityCollectionGroupChat.class).setup();
        ActivityCollectionGroupChat groups = controller.get();
        // The groups load asynchronously, so the test waits for the community adapter to fill
        // before it lays out the list.
        await(() -> !groups.communityAdapter.items.isEmpty());
        RecyclerView all = groups.findViewById(R.id.view_collection_recyclerview_group_squad);
        layout(all);
        // The second row is a group the user has not joined. Its join button opens the rules page,
        // carrying that group's chat address.
        all.getChildAt(1).findViewById(R.id.view_holder_groupchat_join).performClick();
        Intent intent = shadowOf(groups).getNextStartedActivity();
        assertEquals(ActivityChatGroupRules.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://chat.example/g/2", intent.getStringExtra("argument_url"));

        ActivityChatGroupRules rules = Robolectric.buildActivity(ActivityChatGroupRules.class, intent).setup().get();
        rules.findViewById(R.id.view_chat_group_setuju_button).performClick();
        // The chat screen starts only after an asynchronous step, so the test waits for it before
        // reading the intent.
        await(() -> shadowOf(rules).peekNextStartedActivity() != null);
        Intent chat = shadowOf(rules).getNextStartedActivity();
        assertEquals(ActivityGroupChat.class.getName(), chat.getComponent().getClassName());
        assertEquals("https://chat.example/g/2", chat.getStringExtra("argument_url"));
        // The chat receives the group's member total as a string extra.
        assertEquals("2", chat.getStringExtra("argument_total_member"));

        // Pausing and resuming the list screen makes it load the groups again, this time with the
        // user in group 2.
        controller.pause().resume();
        await(() -> !groups.communityAdapter.items.isEmpty());
        assertEquals(1, groups.mySquadAdapter.items.size());
        assertEquals(Integer.valueOf(2), groups.mySquadAdapter.items.get(0).getId());
        layout(all);
        // With the user in group 2, the list shows two rows, and the second row's member line
        // reads 2 members.
        assertEquals(2, all.getChildCount());
        assertEquals("2 member", ((TextView) all.getChildAt(1).findViewById(R.id.view_holder_groupchat_member)).getText().toString());
    }

    @Test
    public void agreeingWithoutASignedInUserOpensTheSignInPage() {
        // Nobody signs in here, so agreeing cannot join the group and instead opens the sign-in
        // page as a view intent with the app's query parameters.
        Intent intent = new Intent().putExtra("argument_url", "https://chat.example/g/2").putExtra("argument_group_id", "2");
        ActivityChatGroupRules rules = Robolectric.buildActivity(ActivityChatGroupRules.class, intent).setup().get();
        rules.findViewById(R.id.view_chat_group_setuju_button).performClick();
        Intent tab = shadowOf(rules).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://connect.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID", tab.getDataString());
    }
}
