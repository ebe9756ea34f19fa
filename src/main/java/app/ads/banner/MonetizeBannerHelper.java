package app.ads.banner;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Loads one list slot's native ad from the ads SDK: a custom-format ad where the slot names a format,
 * else a plain native ad; the loaded ad goes to the list with the slot's unit, format and position.
 */
public final class MonetizeBannerHelper {

    public interface AdListener {
        void updateAdData(Object ad, String adUnitId, String adUnitType, Integer position);
    }

    public final String adUnitId;
    public final String adUnitType;
    public final AdListener listener;

    public MonetizeBannerHelper(String adUnitId, String adUnitType, AdListener listener) {
        this.adUnitId = adUnitId;
        this.adUnitType = adUnitType;
        this.listener = listener;
    }

    public void load(Context context, Integer position) {
        if (context == null || listener == null) {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        if (adUnitType != null && !adUnitType.isEmpty()) {
            builder.forCustomFormatAd(adUnitType, ad -> listener.updateAdData(ad, adUnitId, adUnitType, position), null);
        } else {
            builder.forNativeAd(ad -> listener.updateAdData(ad, adUnitId, adUnitType, position));
        }
        builder.build().loadAd(new AdManagerAdRequest.Builder().build());
    }
}
