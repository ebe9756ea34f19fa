package app.storage;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigHelper {

    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigHelper() {
        FirebaseRemoteConfig instance2 = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "getInstance()");
        this.remoteConfig = instance2;

        // Fetch timeout 60 seconds, the library's default minimum fetch interval
        instance2.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(60L)
                .build());
    }

    public final String getUrlBase() {
        // An unset parameter reads as the empty string (the library logs that it has no value)
        return this.remoteConfig.getString("url_base");
    }
}
