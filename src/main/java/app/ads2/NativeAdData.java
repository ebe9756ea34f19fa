/*
 * Builds a plain snapshot of a unified native ad's assets. The constructor casts the ad to
 * UnifiedNativeAdImpl and then reads each text asset, the star rating and the media content from
 * its remoteAd one call at a time. A RemoteException is logged and leaves only that field null, so
 * one failed read does not stop the rest. Images and icon are copied from the impl's own fields
 * without a remote call. Both override flags end up true; NativeCallbackForwarder checks them
 * before forwarding clicks and impressions.
 */
package app.ads2;

import android.os.Bundle;
import android.os.RemoteException;

import app.core2.UnifiedNativeAdImpl;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.List;

import util.Logger;

public final class NativeAdData {
    public VideoController videoController;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
    /**
     * Starts as an empty Bundle; the constructor adds nothing to it.
     */
    public Bundle extras = new Bundle();
    public String headline;
    public List<NativeAd.Image> images;
    public String body;
    public String callToAction;
    public NativeAd.Image icon;
    public String advertiser;
    /**
     * Boxed so that a missing rating can be stored as null.
     */
    public Double starRating;
    public String store;
    public String price;
    public Object mediaContent;

    public NativeAdData(UnifiedNativeAd nativeAdMapper) {
        // Throws ClassCastException if the ad is not a UnifiedNativeAdImpl; every remote read
        // below goes through its remoteAd.
        UnifiedNativeAdImpl nativeAd = (UnifiedNativeAdImpl) nativeAdMapper;
        Object content = null;
        String headline;
        try {
            headline = nativeAd.remoteAd.getHeadline();
        } catch (RemoteException e) {
            Logger.error("", e);
            headline = null;
        }
        this.headline = headline;
        images = nativeAd.images;
        String body;
        try {
            body = nativeAd.remoteAd.getBody();
        } catch (RemoteException e) {
            Logger.error("", e);
            body = null;
        }
        this.body = body;
        icon = nativeAd.icon;
        String callToAction;
        try {
            callToAction = nativeAd.remoteAd.getCallToAction();
        } catch (RemoteException e) {
            Logger.error("", e);
            callToAction = null;
        }
        this.callToAction = callToAction;
        String advertiser;
        try {
            advertiser = nativeAd.remoteAd.getAdvertiser();
        } catch (RemoteException e) {
            Logger.error("", e);
            advertiser = null;
        }
        this.advertiser = advertiser;
        Double starRating;
        try {
            double rating = nativeAd.remoteAd.getStarRating();
            // -1.0 stands for no rating.
            if (rating != -1.0) {
                // For example, a remote rating of 4.5 is stored as 4.5, while -1.0 becomes null.
                starRating = rating;
            } else {
                starRating = null;
            }
        } catch (RemoteException e) {
            Logger.error("", e);
            starRating = null;
        }
        this.starRating = starRating;
        String store;
        try {
            store = nativeAd.remoteAd.getStore();
        } catch (RemoteException e) {
            Logger.error("", e);
            store = null;
        }
        this.store = store;
        String price;
        try {
            price = nativeAd.remoteAd.getPrice();
        } catch (RemoteException e) {
            Logger.error("", e);
            price = null;
        }
        this.price = price;
        try {
            IObjectWrapper wrapper = nativeAd.remoteAd.getMediaContent();
            // A null wrapper leaves mediaContent null instead of being unwrapped.
            if (wrapper != null) {
                content = ObjectWrapper.unwrap(wrapper);
            }
        } catch (RemoteException e) {
            Logger.error("", e);
        }
        mediaContent = content;
        // Both flags are set true for every ad, whatever the remote ad reports.
        overrideImpressionRecording = true;
        overrideClickHandling = true;
        try {
            // The remote video controller is fetched twice, once for the null test and again to
            // hand to the local controller as its delegate.
            if (nativeAd.remoteAd.getVideoController() != null) {
                nativeAd.videoController.setDelegate(nativeAd.remoteAd.getVideoController());
            }
        } catch (RemoteException e) {
            Logger.error("Exception occurred while getting video controller", e);
        }
        // Takes the impl's controller even when no delegate was set or the remote read failed.
        videoController = nativeAd.videoController;
    }
}
