/*
 * Mutable record of one ad slot: position, placement and the loaded flag come from the
 * constructor, while webView and reviveAd start as null.
 */
package app.model3;

import android.view.ViewGroup;

import app.ads.data.ReviveAds;

public final class AdItem {

    public AdItem(Integer placeholderId, String placement, boolean visible, ViewGroup container, ReviveAds listener) {
        this.webView = null;
        this.reviveAd = null;
        this.position = placeholderId;
        this.placement = placement;
        this.loaded = visible;
    }

    public Integer position;
    public String placement;
    public boolean loaded;
    public ViewGroup webView;
    public ReviveAds reviveAd;
}
