package com.brinodor.haibundaapps.feature.userlayer.activity.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brinodor.haibundaapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import server.ContentApiServer;

/**
 * Starts the app from its launcher and saves the screen that opens, on a first start
 * (target/start-first.png: the walkthrough) and on a later one, after the walkthrough
 * (target/start-later.png: home). Not one of the tests (its name doesn't end in Test): the
 * README's start command runs it alone, with Robolectric's native graphics.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenshot {

    @Test
    public void startAndSaveScreens() throws Exception {
        ContentApiServer server = ContentApiServer.start();
        Activity walkthrough = open(ActivitySplashTest.startFromLauncher());
        save(walkthrough, "start-first.png");
        for (int slide = 0; slide < 3; slide++) {
            walkthrough.findViewById(R.id.view_action_next_textview).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        save(open(ActivitySplashTest.startFromLauncher()), "start-later.png");
        server.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
