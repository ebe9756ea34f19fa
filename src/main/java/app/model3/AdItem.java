package app.model3;

import android.view.ViewGroup;

import app.ads.data.ReviveAds;

public final class AdItem {

    public AdItem(Integer placeholderId, String placement, boolean visible, ViewGroup container, ReviveAds listener) {
        this.container = null;
        this.listener = null;
        this.slotId = placeholderId;
        this.placement = placement;
        this.visible = visible;
    }

    public Integer slotId;
    public String placement;
    public boolean visible;
    public ViewGroup container;
    public ReviveAds listener;
}
