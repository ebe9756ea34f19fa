// Stand-in for the ads SDK's AdManagerAdView (the SDK is not served, and no ad service is rebuilt):
// a request with an ad unit and a size "loads" a plain grey placeholder of that size (dp) on the main
// thread and reports onAdLoaded, as the SDK reports a filled request; without them it reports
// onAdFailedToLoad. It shows no ad and earns nothing.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {
    private AdSize[] adSizes;
    private String adUnitId;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public AdSize getAdSize() {
        return adSizes == null || adSizes.length == 0 ? null : adSizes[0];
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdSize size = getAdSize();
            if (adUnitId == null || adUnitId.isEmpty() || size == null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError());
                }
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            View placeholder = new View(getContext());
            placeholder.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(placeholder, new LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
