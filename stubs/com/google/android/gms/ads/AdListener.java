// Stand-in for the ads SDK's AdListener (the SDK is not served): the events an ad view reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
