/*
 * Ads SDK listener for one list banner: when the ad loads, it passes the adView field and the
 * fixed list position to the content listener, if one was given.
 */
package app.ads.banner;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.model3.AdBanner;

/** Listens to one list banner's ad view and hands the loaded view to the list with its position. */
public final class BannerAdFactory extends AdListener {

    public interface AdsBannerContentListener {
        void onBannerReady(AdManagerAdView adView, Integer position);
    }

    public final Context context;
    public final AdBanner adBanner;
    public final AdsBannerContentListener listener;
    public final int position;
    /**
     * Assigned by whoever builds the view; onAdLoaded passes its current value, so it arrives as
     * null if never set.
     */
    public AdManagerAdView adView;

    public BannerAdFactory(Context context, AdBanner adBanner, AdsBannerContentListener listener, int position) {
        this.context = context;
        this.adBanner = adBanner;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onBannerReady(adView, position);
        }
    }
}
