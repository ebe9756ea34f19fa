/*
 * Checks that a push broadcast ends in ServicePushListener logging the message's data: the
 * broadcast's started service intent is caught and its action checked, a service is built and
 * started with that intent, and the looper runs until the tes_notif log has an entry.
 */
package com.brinodor.haibundaapps.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import testing.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ServicePushListenerTest {

    @Test
    public void pushMessageIsReceivedAndLogged() {
        // The push as it reaches the app; the library's receiver keeps it and starts the service.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("title", "Halo Bunda").addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
        // TestSupport.await runs the main looper until the broadcast has started a service, and
        // fails after ten seconds.
        TestSupport.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.google.firebase.MESSAGING_EVENT", start.getAction());
        // Robolectric only records started services and does not run them, so the caught intent
        // goes to a service built here; startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(ServicePushListener.class, start).create().startCommand(0, 1);
        TestSupport.await(() -> !ShadowLog.getLogsForTag("tes_notif").isEmpty());
        // The expected text is Bundle.toString() of a bundle that holds only the title extra.
        assertEquals("Bundle[{title=Halo Bunda}]", ShadowLog.getLogsForTag("tes_notif").get(0).msg);
    }
}
