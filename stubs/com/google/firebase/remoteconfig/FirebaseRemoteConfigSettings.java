/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config), which the
 * registry does not serve: the fetch timeout and minimum fetch interval that the app sets.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    final long fetchTimeoutInSeconds;
    final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long fetchTimeoutInSeconds = 60L;
        private long minimumFetchIntervalInSeconds = 12L * 60 * 60;

        public Builder setFetchTimeoutInSeconds(long seconds) {
            fetchTimeoutInSeconds = seconds;
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
