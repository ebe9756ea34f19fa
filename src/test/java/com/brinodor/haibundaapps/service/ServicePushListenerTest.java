package com.brinodor.haibundaapps.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicePushListenerTest {

    @Test
    public void pushMessageIsReceivedAndLogged() {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Halo Bunda");
        Robolectric.buildService(ServicePushListener.class, push).create().startCommand(0, 1);
        assertEquals("Bundle[{title=Halo Bunda}]", ShadowLog.getLogsForTag("tes_notif").get(0).msg);
    }
}
