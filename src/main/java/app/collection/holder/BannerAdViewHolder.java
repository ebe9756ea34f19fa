/*
 * Shows a banner ad inside a list row and, when the row's item has no ad view yet, starts a single
 * load for one. showBanner either moves the item's existing AdManagerAdView into the row's banner
 * container or collapses the row through hideBanner. Then, if the item is not yet flagged enabled
 * and carries no ad view, it builds a BannerAdFactory, sizes and loads a new AdManagerAdView with
 * the factory as its ad listener, and flags the item. onBannerReady later swaps a delivered banner
 * into the view held in bannerAdView. The holder keeps that attached ad view between binds so the
 * next bind can detach it before adding another.
 */
package app.collection.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.brinodor.haibundaapps.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import app.model3.AdBanner;
import app.model3.BannerAdItem;
import app.ads.banner.BannerAdFactory;
import base.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdViewHolder extends BaseViewHolder implements BannerAdFactory.AdsBannerContentListener {

    /**
     * Looked up from itemView on each bind that has an ad and null until the first such bind,
     * which is why hideBanner and showBanner check it before use.
     */
    public LinearLayout bannerContainer;
    /**
     * Ad view currently attached to bannerContainer, kept across binds so a rebind can remove it
     * before attaching a different one.
     */
    public AdManagerAdView bannerAdView;
    /**
     * Handed to each BannerAdFactory this holder creates.
     */
    public BannerAdFactory.AdsBannerContentListener listener;
    public Context context;


    public BannerAdViewHolder(View itemView, Context context, BannerAdFactory.AdsBannerContentListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
    }

    public void showBanner(BannerAdItem bannerAdItem, int position) {
        // hasAds ends up true whenever adView is non-null, and the String and List tests cannot
        // change that result, so a null item or an item with a null adView takes the hide path.
        boolean hasAds = false;
        if (bannerAdItem != null) {
            if ((Object) bannerAdItem.adView instanceof String &&
                    ((String) (Object) bannerAdItem.adView).length() > 0) {
                hasAds = true;
            }

            if (bannerAdItem.adView instanceof List &&
                    ((List<?>) bannerAdItem.adView).size() > 0) {
                hasAds = true;
            }

            if (bannerAdItem.adView != null) {
                hasAds = true;
            }
        }

        if (hasAds) {
            // The container is resolved before hideBanner so that the hide also reaches it on a
            // first bind.
            bannerContainer = itemView.findViewById(R.id.view_banner_container_framelayout);
            // The row is collapsed first and expanded again below, so nothing from the previous
            // bind stays visible in between.
            hideBanner();
            if (bannerAdItem != null) {
                if (bannerAdItem.adView instanceof AdManagerAdView) {
                    if (bannerContainer != null && bannerAdView != null) {
                        // Detach the ad view shown by a previous bind so the container never holds
                        // two banners.
                        bannerContainer.removeView(bannerAdView);
                    }
                    bannerAdView = bannerAdItem.adView;
                    // A View may have only one parent and addView throws IllegalStateException
                    // otherwise, so the ad view is pulled out of whatever group still holds it,
                    // such as another recycled row.
                    final ViewParent parent = bannerAdView.getParent();

                    if (parent instanceof ViewGroup) {
                        ViewGroup vg = (ViewGroup) parent;
                        if (vg != null) {
                            vg.removeView(bannerAdView);
                        }
                    }

                    if (bannerContainer != null) {
                        bannerContainer.addView(bannerAdView);
                    }

                    // Undo the 0x0 size set by hideBanner so the row fills the width and wraps the
                    // banner's height.
                    final ViewGroup.LayoutParams params = itemView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    itemView.setLayoutParams(params);

                    itemView.setVisibility(View.VISIBLE);

                    if (bannerContainer != null) {
                        bannerContainer.setVisibility(View.VISIBLE);
                    }

                    if (bannerAdView != null) {
                        bannerAdView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            hideBanner();
        }

        // Only items not yet flagged enabled get a request, and because the flag is set once the
        // attempt block runs, each item triggers at most one attempt across repeated binds.
        if (bannerAdItem != null && !bannerAdItem.enabled) {
            boolean shouldRequest = false;

            if (bannerAdItem != null) {
                if ((Object) bannerAdItem.adView instanceof String &&
                        ((String) (Object) bannerAdItem.adView).length() > 0) {
                    shouldRequest = true;
                }

                if (bannerAdItem.adView instanceof List &&
                        ((List<?>) bannerAdItem.adView).size() > 0) {
                    shouldRequest = true;
                }

                if (bannerAdItem.adView != null) {
                    shouldRequest = true;
                }
            }

            // Only an item without an ad view gets a new request; the unit ID comes from the
            // item's model, and a null or empty ID skips loading but still marks the item.
            if (!shouldRequest) {
                final BannerAdFactory factory = new BannerAdFactory(context, bannerAdItem.model, listener, position);
                String adUnitId = bannerAdItem.model == null ? null : bannerAdItem.model.id;
                if (adUnitId != null && adUnitId.length() != 0) {
                    AdBanner adBanner = factory.adBanner;
                    // Loading needs both a width and a height on the factory's adBanner, held as
                    // decimal strings: width "320" and height "50" give a 320x50 AdSize, while a
                    // non-numeric value makes parseInt throw NumberFormatException.
                    if ((adBanner == null ? null : adBanner.height) != null && (adBanner == null ? null : adBanner.width) != null) {
                        factory.adView = new AdManagerAdView(factory.context);
                        // read without using the value
                        Object presetSize = AdSize.BANNER;
                        String width = factory.adBanner == null ? null : factory.adBanner.width;
                        Intrinsics.checkNotNull(width);
                        int adWidth = Integer.parseInt(width);
                        String height = factory.adBanner == null ? null : factory.adBanner.height;
                        Intrinsics.checkNotNull(height);
                        int adHeight = Integer.parseInt(height);
                        AdSize adSize = new AdSize(adWidth, adHeight);
                        if (factory.adView != null) {
                            factory.adView.setAdSizes(adSize);
                        }
                        if (factory.adView != null) {
                            // The software layer type makes the ad view draw without hardware
                            // acceleration.
                            factory.adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        }
                        if (factory.adView != null) {
                            factory.adView.setAdUnitId(factory.adBanner != null ? factory.adBanner.id : null);
                        }
                        AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
                        requestBuilder.addTestDevice("YOUR_TEST_DEVICE_ID");
                        AdManagerAdRequest request = requestBuilder.build();
                        if (factory.adView != null) {
                            factory.adView.loadAd(request);
                        }
                        if (factory.adView != null) {
                            // The factory, built with the row position and listener, receives this
                            // view's ad events.
                            factory.adView.setAdListener(factory);
                        }
                    }
                }

                // Set even when no load happened because the unit ID or size was missing, so the
                // item is not retried on later binds.
                bannerAdItem.enabled = true;
            }
        }
    }

    @Override
    public void onBannerReady(AdManagerAdView inflatedBanner, Integer position) {
        if (position != null && position == 24) {
            if (bannerAdView != null) {
                bannerAdView.removeAllViews();
            }
            if (bannerAdView != null) {
                bannerAdView.addView(inflatedBanner);
            }
        }
    }

    /**
     * Collapses the row to zero width and height as well as GONE, so a row without an ad takes no
     * space in the list; itemView must already have layout params when this runs.
     */
    public void hideBanner() {
        itemView.setVisibility(View.GONE);
        final ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = 0;
        params.height = 0;
        itemView.setLayoutParams(params);

        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.GONE);
        }

        if (bannerAdView != null) {
            bannerAdView.setVisibility(View.GONE);
        }
    }
}
