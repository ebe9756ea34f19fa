/*
 * Shows a native ad in a list row, handling either a standard NativeAd rendered through the
 * NativeAdView or a NativeCustomFormatAd rendered into a plain LinearLayout. The constructor
 * registers the asset views on the NativeAdView once. bindAd fills the matching views from the
 * item's extra payload, moves the filled view into the row's FrameLayout and expands the row. When
 * the payload is still null, it collapses the row and starts a MonetizeBannerHelper load with the
 * item's placement, template and position, at most once per item as guarded by its active flag;
 * the listener passed in receives the helper's results.
 */
package app.collection.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.brinodor.haibundaapps.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import app.ui.callback.BabyNameSearchClickListener;
import app.model3.NativeAdItem;
import app.ads.banner.MonetizeBannerHelper;
import base.BaseViewHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NativeAdViewHolder extends BaseViewHolder {

    public static final int LAYOUT_TYPE = 0;

    public Context context;
    public MonetizeBannerHelper.AdListener listener;

    /**
     * Reused for every standard native ad bound into this row; the same instance is moved between
     * parents.
     */
    public NativeAdView nativeAdView;
    public LinearLayout adContainer;

    public NativeAdViewHolder(View itemView, Context context, MonetizeBannerHelper.AdListener listener, NativeAdView nativeAdView, LinearLayout adContainer) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        this.nativeAdView = nativeAdView;
        this.adContainer = adContainer;

        // Registering the asset views tells the SDK which children are the headline, image and
        // call to action so it can track clicks on them; bindAd fills exactly these three.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.view_ads_title_textview));
        if (nativeAdView != null) {
            nativeAdView.setImageView(nativeAdView.findViewById(R.id.view_ads_cover_imageview));
        }
        if (nativeAdView != null) {
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.view_ads_action_call_textview));
        }
    }

    public void bindAd(NativeAdItem adItem) {
        Object payload = adItem == null ? null : adItem.extra;

        // Branches on the payload type; a non-null payload of any other type leaves the row as it
        // was.
        if (payload != null
                && (adItem == null ? null : adItem.extra) instanceof NativeAd) {
            NativeAd ad = adItem.extra instanceof NativeAd ? (NativeAd) adItem.extra : null;

            final View headlineView = nativeAdView == null ? null : nativeAdView.getHeadlineView();
            final TextView headlineTextView = headlineView instanceof TextView ? (TextView) headlineView : null;
            if (headlineTextView != null) {
                headlineTextView.setText(ad == null ? null : ad.getHeadline());
            }

            final View callToActionView = nativeAdView == null ? null : nativeAdView.getCallToActionView();
            final TextView callToActionTextView = callToActionView instanceof TextView ? (TextView) callToActionView : null;
            if (callToActionTextView != null) {
                callToActionTextView.setText(ad == null ? null : ad.getCallToAction());
            }

            final View imageView = nativeAdView == null ? null : nativeAdView.getImageView();
            final ImageView imageIconView = imageView instanceof ImageView ? (ImageView) imageView : null;
            if (imageIconView != null) {
                Drawable drawable = null;
                List<NativeAd.Image> images = ad == null ? null : ad.getImages();
                // Only the first image is used; an ad with no images leaves the view with a null
                // drawable.
                NativeAd.Image image = images == null ? null : CollectionsKt.firstOrNull(images);
                drawable = image == null ? null :  image.getDrawable();
                imageIconView.setImageDrawable(drawable);
            }

            if (nativeAdView != null) {
                // The ad is handed to the view after its assets are filled, which lets the SDK tie
                // impressions and clicks to the registered views.
                nativeAdView.setNativeAd(ad);
            }

            // removeAllViews empties the current parent entirely, so when that parent is already
            // this row's FrameLayout it is cleared before the ad view is added again, and the view
            // never has two parents.
            final ViewParent parent = nativeAdView == null ? null : nativeAdView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (vg != null) {
                    vg.removeAllViews();
                }
            }

            final FrameLayout frameLayout = this.itemView instanceof FrameLayout ? (FrameLayout) this.itemView : null;
            if (frameLayout != null) {
                frameLayout.addView(nativeAdView);
            }

            // Reverse the 0x0 collapse applied while the payload was null.
            final ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(params);

            itemView.setVisibility(View.VISIBLE);

            if (nativeAdView != null) {
                nativeAdView.setVisibility(View.VISIBLE);
            }
        } else if (payload != null
                && (adItem == null ? null : adItem.extra) instanceof NativeCustomFormatAd) {

            NativeCustomFormatAd ad = adItem.extra instanceof NativeCustomFormatAd ? (NativeCustomFormatAd) adItem.extra : null;

            // Custom-format assets are read by name: the "SubTitle", "Headline" and "Sponsored"
            // texts and the "Image" image; a missing asset sets a null text or drawable.
            final TextView subTitle = adContainer == null ? null : adContainer.findViewById(R.id.view_content_subtitle_textview);
            if (subTitle != null) {
                subTitle.setText(ad == null ? null : ad.getText("SubTitle"));
            }

            final TextView title = adContainer == null ? null : adContainer.findViewById(R.id.view_ads_title_textview);
            if (title != null) {
                title.setText(ad == null ? null : ad.getText("Headline"));
            }

            final TextView sponsored = adContainer == null ? null : adContainer.findViewById(R.id.view_ads_action_call_textview);
            if (sponsored != null) {
                sponsored.setText(ad == null ? null : ad.getText("Sponsored"));
            }

            if (adContainer != null) {
                final AppCompatImageView imageView = adContainer.findViewById(R.id.view_ads_cover_imageview);
                if (imageView != null) {
                    Drawable drawable = null;
                    NativeAd.Image image = ad == null ? null : ad.getImage("Image");
                    drawable = image == null ? null :  image.getDrawable();
                    imageView.setImageDrawable(drawable);
                }
            }


            final ViewParent parent = adContainer == null ? null : adContainer.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (vg != null) {
                    vg.removeAllViews();
                }
            }

            if (adContainer != null) {
                // Clicks anywhere on the custom ad container go to BabyNameSearchClickListener
                // with this ad.
                adContainer.setOnClickListener(new BabyNameSearchClickListener(ad));
            }

            final FrameLayout frameLayout = this.itemView instanceof FrameLayout ? (FrameLayout) this.itemView: null;
            if (frameLayout != null) {
                frameLayout.addView(adContainer);
            }

            final ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(params);

            itemView.setVisibility(View.VISIBLE);

            if (adContainer != null) {
                adContainer.setVisibility(View.VISIBLE);
            }
        } else if (payload == null) {
            // No ad yet: collapse the row to 0x0 so it takes no space until a later bind has a
            // payload.
            itemView.setVisibility(View.GONE);
            final ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = 0;
            params.height = 0;
            itemView.setLayoutParams(params);

            if (nativeAdView != null) {
                nativeAdView.setVisibility(View.GONE);
            }

            boolean shouldRequest = false;
            // active marks an item whose load was already started, and it is set before load is
            // called, so any later bind of the same item skips the request.
            if (adItem != null && adItem.active) {
                shouldRequest = true;
            }

            if (!shouldRequest) {
                if (adItem != null) {
                    adItem.active = true;
                }
                // With a null item, the helper is built and loaded with a null placement, template
                // and position.
                MonetizeBannerHelper helper = new MonetizeBannerHelper(adItem == null ? null : adItem.placement, adItem == null?null:adItem.template, listener);
                helper.load(context, adItem == null ? null : adItem.position);
            }
        }
    }
}
