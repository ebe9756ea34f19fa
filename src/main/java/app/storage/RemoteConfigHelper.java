package app.storage;

import android.util.Log;

import mc.RemoteConfig;
import mc.RemoteConfigComponent;

import nc.ConfigSettingsStore;
import nc.ConfigValues;

import qd.Intrinsics;

public final class RemoteConfigHelper {

    public final RemoteConfig remoteConfig;

    public RemoteConfigHelper() {
        com.google.firebase.a_2 instance = com.google.firebase.a_2.b();
        instance.a();
        RemoteConfig instance2 = instance.d.a(RemoteConfigComponent.class).c();
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
        this.remoteConfig = instance2;

        long minFetchInterval = com.google.firebase.remoteconfig.internal.a_2.e;

        // Mode developer aktif, timeout fetch 60 detik
        ConfigSettingsStore settings = instance2.settings;
        synchronized (settings.lock) {
            settings.prefs.edit()
                .putBoolean("is_developer_mode_enabled", true)
                .putLong("fetch_timeout_in_seconds", 60L)
                .putLong("minimum_fetch_interval_in_seconds", minFetchInterval)
                .apply();
        }
    }

    public final String getUrlBase() {
        ConfigValues configValues = this.remoteConfig.values;

        String value = ConfigValues.getString(configValues.activated, "url_base");
        if (value == null && (value = ConfigValues.getString(configValues.defaults, "url_base")) == null) {
            Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "url_base"));
            value = "";
        }
        return value;
    }
}
