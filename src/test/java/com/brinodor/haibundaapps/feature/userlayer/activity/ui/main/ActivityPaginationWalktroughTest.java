/*
 * Drives the walkthrough screen that Robolectric builds, using its Next button and the back key.
 * It checks the pager's slide, the login section on the last slide, the "app_step" value saved in
 * SessionPrefs.prefStore, and the screen started at the end. JUnit makes a new test instance per
 * method, so the field initializers give each test its own freshly set-up activity and pager.
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brinodor.haibundaapps.R;
import com.brinodor.haibundaapps.widget.WidgetPaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.storage.SessionPrefs;

@RunWith(RobolectricTestRunner.class)
public class ActivityPaginationWalktroughTest {
    private final ActivityPaginationWalktrough walkthrough =
            Robolectric.buildActivity(ActivityPaginationWalktrough.class).setup().get();
    private final WidgetPaging pager = walkthrough.findViewById(R.id.view_slide_viewpager);

    /**
     * The click only posts work, so idling the main looper runs it and lets the assertions see the
     * settled slide.
     */
    private void tapNext() {
        walkthrough.findViewById(R.id.view_action_next_textview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lastSlideSavesTheStepAndOpensHome() {
        tapNext();
        tapNext();
        // Two taps move from slide 0 to slide 2, and the stored step is still 0 until the last
        // slide is passed.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, walkthrough.findViewById(R.id.layout_walkthrough_login_section).getVisibility());
        assertEquals(0, (int) SessionPrefs.prefStore.getInt("app_step", 0));

        // The third tap on slide 2 stores step 1, starts home with "action_home" and finishes the
        // walkthrough.
        tapNext();
        assertEquals(1, (int) SessionPrefs.prefStore.getInt("app_step", 0));
        Intent next = shadowOf(walkthrough).getNextStartedActivity();
        assertEquals(ActivityPaginationHome.class.getName(), next.getComponent().getClassName());
        assertEquals("action_home", next.getAction());
        assertTrue(walkthrough.isFinishing());
    }

    @Test
    public void backGoesToThePreviousSlideThenCloses() {
        tapNext();
        // Back on slide 1 returns to slide 0 without finishing, and back on slide 0 finishes the
        // screen.
        walkthrough.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(walkthrough.isFinishing());

        walkthrough.onBackPressed();
        assertTrue(walkthrough.isFinishing());
    }
}
