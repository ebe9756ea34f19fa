// Stand-in for the ads SDK's AdLoader (the SDK is not served, and no ad service is rebuilt): a request
// with an ad unit "loads" a plain placeholder on the main thread, a custom-format one where a format
// was asked for, else a native one, and reports it as the SDK reports a filled request; without an
// ad unit it reports onAdFailedToLoad.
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
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "no ad unit"));
                }
            } else if (builder.customFormatListener != null) {
                builder.customFormatListener.onCustomFormatAdLoaded(new NativeCustomFormatAd(builder.customFormatId));
            } else if (builder.nativeAdListener != null) {
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd());
            }
        });
    }

    public static final class Builder {
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        String customFormatId;
        NativeCustomFormatAd.OnCustomFormatAdLoadedListener customFormatListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder forCustomFormatAd(String customFormatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener listener,
                                         NativeCustomFormatAd.OnCustomClickListener clickListener) {
            this.customFormatId = customFormatId;
            customFormatListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
