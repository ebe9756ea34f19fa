/*
 * Builds an ad-manager banner view for one slot and adds it to the given container only once its
 * ad has loaded, replacing whatever the container held.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.model3.AdBanner;

/** Puts a slot's banner (the ads SDK's view for the slot's ad unit and size) into a container. */
public final class DefaultAdRenderer {

    public void render(Activity activity, ViewGroup container, AdBanner adBanner) {
        if (activity == null || container == null || adBanner == null || adBanner.width == null || adBanner.height == null) {
            return;
        }
        AdManagerAdView adView = new AdManagerAdView(activity);
        // Width and height are decimal strings: "300" and "250" give a 300 by 250 ad size, and a
        // non-numeric value makes parseInt throw.
        adView.setAdSizes(new AdSize(Integer.parseInt(adBanner.width), Integer.parseInt(adBanner.height)));
        adView.setAdUnitId(adBanner.id);
        // Until the ad loads, the container keeps its old children and visibility, so a failed
        // load leaves it unchanged.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }
}
