/*
 * Signs a user in through TestSupport.signIn with a JSON user and a session id, opens the profile
 * screen, and waits for the reply from the server that ContentApiServerRule runs before checking
 * what stays stored. Session "sid-1" is kept and the user's full name is filled in. Session
 * "sid-2" ends with the user and the session id cleared, and the login and register buttons show.
 * Logging out clears the same stored values and swaps the login and logout buttons.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testing.TestSupport.await;
import static testing.TestSupport.signIn;

import android.view.View;
import android.widget.TextView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.controller.ControllerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.ContentApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class ActivityProfileTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    @Test
    public void anActiveSessionKeepsItsUserAndSigningOutClearsIt() {
        ControllerApplication app = ControllerApplication.getInstance();
        signIn("{\"ui\": \"u-9\", \"un\": \"Rina\"}", "sid-1");
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        TextView name = profile.findViewById(R.id.profile_name);
        // The JSON given to signIn holds only "Rina", so "Sari" can only come from the profile
        // load that this wait covers.
        await(() -> "Rina Sari".equals(name.getText().toString()));
        assertEquals("Sari", app.appStorage().getUserInfo().getLastName());
        assertEquals("sid-1", app.sessionPrefs().getSessionId());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_login).getVisibility());

        profile.findViewById(R.id.profile_logout).performClick();
        // Sign-out finishes later, so the test waits for an empty session id before checking that
        // no user is stored.
        await(() -> "".equals(app.sessionPrefs().getSessionId()));
        assertNull(app.appStorage().getUserInfo());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_login).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_logout).getVisibility());
    }

    @Test
    public void anInactiveSessionSignsOut() {
        ControllerApplication app = ControllerApplication.getInstance();
        signIn("{\"ui\": \"u-8\", \"un\": \"Dewi\"}", "sid-2");
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        // The screen signs "sid-2" out by itself, so the test waits for the login button to become
        // visible rather than for a click.
        await(() -> profile.findViewById(R.id.profile_login).getVisibility() == View.VISIBLE);
        assertNull(app.appStorage().getUserInfo());
        assertEquals("", app.sessionPrefs().getSessionId());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_register).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_name).getVisibility());
    }
}
