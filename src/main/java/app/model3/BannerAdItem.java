package app.model3;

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
}
