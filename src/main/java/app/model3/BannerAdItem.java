/*
 * Mutable record pairing an AdBanner with an enabled flag; callback starts as null and adView
 * stays unset until assigned.
 */
package app.model3;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.callbacks.AdCallback;

public final class BannerAdItem {

    public BannerAdItem(Integer placeholderId, AdCallback callback, AdBanner data, boolean enabled) {
        this.callback = null;
        this.model = data;
        this.enabled = enabled;
    }

    public AdBanner model;
    public boolean enabled;
    public AdCallback callback;
    /** The loaded banner, once the ads SDK has it. */
    public AdManagerAdView adView;
}
