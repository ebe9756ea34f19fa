/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config), which the
 * registry does not serve: the builder the app sets its fetch timeout on. The stand-in fetches nothing,
 * so the timeout is not kept.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setFetchTimeoutInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
