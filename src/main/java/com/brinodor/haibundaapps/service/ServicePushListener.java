/*
 * Receives Firebase Cloud Messaging pushes. On creation it runs the app's startup initializer and
 * then hands itself to the controller application as a context. For each incoming message, the
 * data map is copied key by key into a Bundle, and that Bundle is only written to the debug log
 * under the tag tes_notif.
 */
package com.brinodor.haibundaapps.service;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;

import com.brinodor.haibundaapps.controller.ControllerApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.startup.ServiceInitializer;

@SuppressLint("Registered")
public final class ServicePushListener extends FirebaseMessagingService {

    @Override
    public void onCreate() {
        ServiceInitializer.initialize(this);
        ControllerApplication.getInstance().attachContext(this);
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public void onMessageReceived(RemoteMessage message) {
        Bundle bundle = new Bundle();
        // Each data key maps to a string value, which is stored as a String extra under the same
        // key.
        for (String str : message.getData().keySet()) {
            String string = message.getData().get(str);
            bundle.putString(str, string);
        }
        try {
            Log.d("tes_notif", bundle.toString());
        } catch (Exception e) {
            Log.d("tes_notif", bundle.toString());
        }
    }
}
