/*
 * Loads a house ad for one slot through AdLoader, keyed by the slot's id, and swaps its WebView
 * into the container once it is ready.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ads.data.ReviveAds;
import app.ads3.AdLoader;
import app.model3.AdBanner;

/** Puts a slot's house ad (its WebView, loaded by AdLoader from the slot's ad id) into a container. */
public final class ReviveAdLoader {

    public void load(Context context, ViewGroup container, AdBanner adBanner) {
        if (context == null || container == null || adBanner == null || adBanner.id == null) {
            return;
        }
        new AdLoader(context, null, new AdLoader.AdListener() {
            @Override
            public void onAdViewReady(ReviveAds ad, WebView view, int position) {
                // The container's old children are dropped and it is made visible only when a view
                // arrives; ad events are ignored.
                container.removeAllViews();
                container.addView(view);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdEvent(String event, String s) {
            }
        }).loadAd(adBanner.id, 0);
    }
}
