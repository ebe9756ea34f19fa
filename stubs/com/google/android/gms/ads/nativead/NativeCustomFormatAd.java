// Stand-in for the ads SDK's NativeCustomFormatAd (the SDK is not served): the placeholder that the
// stand-in AdLoader hands out has no texts, a plain grey image for every asset, and no link to follow.
package com.google.android.gms.ads.nativead;

public class NativeCustomFormatAd {
    public CharSequence getText(String assetName) {
        return null;
    }

    public NativeAd.Image getImage(String assetName) {
        return new NativeAd.Image();
    }

    public void performClick(String assetName) {
    }

    public interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    public interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
