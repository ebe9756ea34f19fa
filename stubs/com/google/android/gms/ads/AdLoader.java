// Stand-in for the ads SDK's AdLoader (the SDK is not served, and no ad service is rebuilt): a request
// with an ad unit "loads" a plain placeholder on the main thread, a custom-format one where a format
// was asked for, else a native one, and reports it as the SDK reports a filled request; without an
// ad unit it loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.adUnitId == null || builder.adUnitId.isEmpty()) {
                return;
            }
            if (builder.customFormatListener != null) {
                builder.customFormatListener.onCustomFormatAdLoaded(new NativeCustomFormatAd());
            } else if (builder.nativeAdListener != null) {
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static final class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        NativeCustomFormatAd.OnCustomFormatAdLoadedListener customFormatListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder forCustomFormatAd(String customFormatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener listener,
                                         NativeCustomFormatAd.OnCustomClickListener clickListener) {
            customFormatListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
