// Stand-in for the ads SDK's AdManagerAdRequest (the SDK is not served): a request and its builder.
package com.google.android.gms.ads.admanager;

import java.util.ArrayList;
import java.util.List;

public final class AdManagerAdRequest {
    public final List<String> testDevices;

    AdManagerAdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(testDevices);
        }
    }
}
