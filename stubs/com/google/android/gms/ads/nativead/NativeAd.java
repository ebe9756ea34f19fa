// Stand-in for the ads SDK's NativeAd (the SDK is not served): the placeholder that the stand-in
// AdLoader hands out has no text and one plain grey image.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    public String getHeadline() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image());
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(Color.LTGRAY);
        }
    }
}
