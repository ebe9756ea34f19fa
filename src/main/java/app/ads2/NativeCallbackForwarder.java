/*
 * Relays native ad events from a mediation adapter to the stored native listener, cast to
 * MediationAdapterListener. Open, close, click and impression callbacks require the main UI thread
 * and call that listener's remoteListener, logging any RemoteException. Clicks and impressions are
 * gated: when customTemplateAd is null, nativeAdMapper must be a NativeAdData with the matching
 * override flag set, or the event is dropped with a log line. Load results and custom clicks go
 * straight to the listener with the adapter; a unified ad is first wrapped in a new NativeAdData.
 */
package app.ads2;

import android.os.RemoteException;

import app.core2.MediationAdapterListener;
import app.core2.RemoteAdapterListener;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import app.ads2.MediationNativeListener;
import com.google.android.gms.common.internal.Preconditions;

import util.Logger;

/**
 * Class to forward callbacks from a native ad mediation adapter.
 */
public final class NativeCallbackForwarder extends AdListener implements
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener,
        NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener,
        NativeCustomTemplateAd.OnCustomClickListener {
    /**
     * Typed as the native listener interface but cast to MediationAdapterListener by every
     * callback.
     */
    public final MediationNativeListener listener;
    public final AbstractAdViewAdapter adapter;

    public NativeCallbackForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Cast to NativeAdData; a mapper of any other type throws here.
        NativeAdData nativeAdData = (NativeAdData) listener.nativeAdMapper;
        // A custom template ad skips both checks below and the click is always forwarded.
        if ((NativeCustomTemplateAd) listener.customTemplateAd == null) {
            // Without a mapper there is no override flag to read, so the click is dropped with a
            // warning.
            if (nativeAdData == null) {
                Logger.warn("#007 Could not call remote method.", null);
                return;
            }
            // NativeAdData's constructor sets this true, so the click is skipped only if the flag
            // was cleared afterwards.
            if (!nativeAdData.overrideClickHandling) {
                Logger.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                return;
            }
        }
        Logger.debug("Adapter called onAdClicked.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAdClicked();
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdClosed() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.debug("Adapter called onAdClosed.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAdClosed();
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdImpression() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        NativeAdData nativeAdData = (NativeAdData) listener.nativeAdMapper;
        // Same gating as clicks, checked against the impression override flag.
        if ((NativeCustomTemplateAd) listener.customTemplateAd == null) {
            if (nativeAdData == null) {
                Logger.warn("#007 Could not call remote method.", null);
                return;
            }
            if (!nativeAdData.overrideImpressionRecording) {
                Logger.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                return;
            }
        }
        Logger.debug("Adapter called onAdImpression.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAdImpression();
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }

    }

    @Override
    public final void onAdLoaded() {
        // Load events are not forwarded from here.
    }

    @Override
    public final void onAdOpened() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.debug("Adapter called onAdOpened.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAdOpened();
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }

    /**
     * The failure goes to the listener with the adapter, with no thread check here.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        MediationNativeListener listener = this.listener;
        AbstractAdViewAdapter adapter = this.adapter;
        ((MediationAdapterListener) listener).onNativeAdFailedToLoad(adapter, error);
    }

    /**
     * Each loaded unified ad is turned into a fresh NativeAdData snapshot before it is passed on.
     */
    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        ((MediationAdapterListener) this.listener).onNativeAdLoaded(this.adapter, new NativeAdData(ad));
    }

    /**
     * Custom template ads are passed on unchanged, together with the adapter.
     */
    @Override
    public final void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad) {
        ((MediationAdapterListener) this.listener).onCustomTemplateAdLoaded(this.adapter, ad);
    }

    /**
     * Passes the clicked asset's name through to the listener along with the ad and the adapter.
     */
    @Override
    public final void onCustomClick(NativeCustomTemplateAd ad, String assetName) {
        ((MediationAdapterListener) this.listener).onCustomClick(this.adapter, ad, assetName);
    }
}
