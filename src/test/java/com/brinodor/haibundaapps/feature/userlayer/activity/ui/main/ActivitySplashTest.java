/*
 * Starts the app through the launch intent that the package manager resolves, lets the splash
 * delay pass on the main looper, and reads which screen the splash started. The "app_step" value
 * in SessionPrefs.prefStore picks the target: with nothing stored the walkthrough opens, and with
 * 1 stored home opens with "action_home".
 */
package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.content.SplashPresenter;
import app.storage.SessionPrefs;
import testing.ContentApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {
    @Rule
    public final ContentApiServerRule api = new ContentApiServerRule();

    /** Starts the app from its launcher and returns the screen that the splash opens. */
    static Intent startFromLauncher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is loaded by name and narrowed with asSubclass, so a launcher entry
        // that is not an ActivitySplash fails here with ClassCastException.
        ActivitySplash splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(ActivitySplash.class), launch).setup().get();
        // The navigation is posted with a delay, and idle() alone runs only tasks already due, so
        // the looper clock is moved forward by SPLASH_DELAY_MILLIS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashPresenter.SPLASH_DELAY_MILLIS));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensTheWalkthrough() throws Exception {
        assertEquals(ActivityPaginationWalktrough.class.getName(), startFromLauncher().getComponent().getClassName());
    }

    @Test
    public void stepOneOpensHome() throws Exception {
        // The step is stored before launch so that the splash reads 1 when it decides where to go.
        SessionPrefs.prefStore.putValue("app_step", 1);
        Intent next = startFromLauncher();
        assertEquals(ActivityPaginationHome.class.getName(), next.getComponent().getClassName());
        assertEquals("action_home", next.getAction());
    }
}
