package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testing.TestSupport.await;
import static testing.TestSupport.signIn;

import android.view.View;
import android.widget.TextView;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.controller.ControllerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentApiServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityProfileTest {

    @Test
    public void signingOutClearsTheSessionAndOffersSignIn() throws Exception {
        ContentApiServer server = ContentApiServer.start();
        ControllerApplication app = ControllerApplication.getInstance();
        signIn("{\"ui\": \"u-9\", \"un\": \"Rina\", \"lastName\": \"Sari\"}", "sid-1");
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        assertEquals("Rina Sari", ((TextView) profile.findViewById(R.id.profile_name)).getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_login).getVisibility());

        profile.findViewById(R.id.profile_logout).performClick();
        await(() -> "".equals(app.sessionPrefs().getSessionId()));
        server.stop();

        assertNull(app.appStorage().getUserInfo());
        assertEquals("", app.sessionPrefs().getSessionId());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_login).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_logout).getVisibility());
    }
}
