// Stand-in for the ads SDK's AdManagerAdRequest (the SDK is not served): a request and its builder.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {
    public static final class Builder {
        /** The stand-in serves no real ad, so a test device asks for nothing different. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
