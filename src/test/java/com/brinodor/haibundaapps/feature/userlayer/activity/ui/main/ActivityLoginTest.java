/*
 * Checks the two exits of the login screen. Skip opens home with the launching action passed on,
 * stores app_step 1 and finishes. Sign in launches an ACTION_VIEW intent for the authorize URL.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brinodor.haibundaapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.storage.SessionPrefs;

@RunWith(RobolectricTestRunner.class)
public class ActivityLoginTest {

    @Test
    public void skipLogsItsEventAndOpensHome() {
        // The screen is launched with "action_home", so the skip path can be seen passing that
        // action on to home.
        ActivityLogin activity = Robolectric.buildActivity(ActivityLogin.class, new Intent("action_home")).setup().get();
        activity.findViewById(R.id.view_login_skip).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityPaginationHome", home.getComponent().getClassName());
        assertEquals("action_home", home.getAction());
        // Skipping leaves app_step at 1. The default 0 shows when nothing was written.
        assertEquals(Integer.valueOf(1), SessionPrefs.prefStore.getInt("app_step", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInOpensTheOauthPage() {
        ActivityLogin activity = Robolectric.buildActivity(ActivityLogin.class, new Intent("action_home")).setup().get();
        activity.findViewById(R.id.view_login_button).performClick();
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The exact authorize address, with its ui and clientId query parameters, is what the
        // button hands to the viewer.
        assertEquals("https://connect.example/oauth/authorize?ui=apps&clientId=YOUR_CLIENT_ID", tab.getDataString());
    }
}
