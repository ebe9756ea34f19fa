/*
 * Places a preloaded ad WebView into a list row, or collapses the row and requests an ad when
 * there is none. bindAd moves adsItem.webView into the ads_webview container, sizes that container
 * from the ReviveAds width and height, and finally starts one AdLoader request for an item not yet
 * loaded. hideAd collapses the row using whichever adContainer and adView an earlier bind stored.
 */
package app.collection.holder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brinodor.haibundaapps.R;

import app.ads3.AdLoader;
import app.ads.data.ReviveAds;
import app.model3.AdItem;
import base.BaseViewHolder;
import app.web.NullChecks;

public final class AdWebviewHolder extends BaseViewHolder {
    public Context context;
    //ads
    public AdLoader.AdListener adListener;
    public RelativeLayout adContainer;
    public ViewGroup adView;

    public AdWebviewHolder(View itemView, Context context, AdLoader.AdListener adListener) {
        super(itemView);
        this.context = context;
        this.adListener = adListener;
    }


    public final void bindAd(AdItem adsItem) {
        if (NullChecks.isValid(adsItem == null ? null : adsItem.webView)) {
            adContainer = itemView.findViewById(R.id.ads_webview);
            // Collapsing first means a recycled holder shows nothing of its previous ad until the
            // steps below make the row visible again.
            hideAd();
            adView = adsItem == null ? null : adsItem.webView;
            ViewParent adParent = adView == null ? null : adView.getParent();
            ViewGroup parent = (adParent instanceof ViewGroup) ? (ViewGroup) adParent : null;
            // A view can have only one parent, so the WebView is detached from wherever it sat
            // before being added here.
            if (parent != null) {
                parent.removeAllViews();
            }
            if (adContainer != null) adContainer.addView(adView);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(lp);
            itemView.setVisibility(View.VISIBLE);
            if (adContainer != null) adContainer.setVisibility(View.VISIBLE);
            if (adView != null) adView.setVisibility(View.VISIBLE);
            if (adContainer != null) {
                adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        // A missing width or height collapses the row even after the WebView was shown, so the row
        // stays visible only with both sizes.
        if (NullChecks.isValid((adsItem == null || !(adsItem.reviveAd != null)) ? null : adsItem.reviveAd.getAdWidth())) {
            if (NullChecks.isValid((adsItem == null || !(adsItem.reviveAd != null)) ? null : adsItem.reviveAd.getAdHeight())) {
                if (adContainer != null) {
                    ReviveAds reviveAds = adsItem.reviveAd;
                    // Sizes are dp strings scaled by system density: "320" at density 2.0 gives
                    // 640 px. parseInt is not caught, so both strings must be decimal integers.
                    int adWidth = (int) (Integer.parseInt(reviveAds.getAdWidth()) * Resources.getSystem().getDisplayMetrics().density);
                    reviveAds = adsItem.reviveAd;
                    int adHeight = (int) (Integer.parseInt(reviveAds.getAdHeight()) * Resources.getSystem().getDisplayMetrics().density);
                    adContainer.setLayoutParams(new LinearLayout.LayoutParams(adWidth, adHeight));
                }
            } else {
                hideAd();
            }
        } else {
            hideAd();
        }

        boolean loaded = (adsItem == null || adsItem.loaded);
        // A null adsItem counts as loaded, so only an unloaded item with no valid WebView requests
        // an ad.
        if (!loaded && !NullChecks.isValid(adsItem.webView)) {
            AdLoader adLoader = new AdLoader(context, null, adListener);
            Number slot = adsItem.position;
            if (slot != null) {
                adLoader.loadAd(String.valueOf(adsItem.placement), slot.intValue());
            }
            // Set even when position is null and nothing was sent, so this method asks for each
            // item at most once.
            adsItem.loaded = true;
        }

    }

    public void hideAd() {
        itemView.setVisibility(View.GONE);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = 0;
        lp.height = 0;
        itemView.setLayoutParams(lp);
        if (adContainer != null) adContainer.setVisibility(View.GONE);
        if (adView != null) adView.setVisibility(View.GONE);
    }

}
