/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does not
 * serve: the members the app calls. Nothing is fetched and the app sets no defaults, so a parameter has
 * no value and reads as the empty string, as with the real library before its first fetch.
 */
package com.google.firebase.remoteconfig;

import android.util.Log;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Nothing is fetched, so the settings of a fetch change nothing. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    public String getString(String key) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", key));
        return "";
    }
}
