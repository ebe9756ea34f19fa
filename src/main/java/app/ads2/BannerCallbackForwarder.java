/*
 * Relays banner ad events from a mediation adapter to a remote listener. Click, close, load, open
 * and app-event callbacks cast the stored listener to MediationAdapterListener, require the main
 * UI thread, log the event and call the matching method on that listener's remoteListener. A
 * RemoteException is logged as a warning instead of propagating. Load failures take a separate
 * path: they go to onBannerAdFailedToLoad with the adapter, without the thread check or logging. A
 * listener that is not a MediationAdapterListener makes every callback throw ClassCastException.
 */
package app.ads2;

import android.os.RemoteException;

import app.core2.AdClickListener;
import app.core2.MediationAdapterListener;
import app.core2.RemoteAdapterListener;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.common.internal.Preconditions;

import util.Logger;

/**
 * Class to forward callbacks from a banner ad mediation adapter.
 */
public final class BannerCallbackForwarder extends AdListener implements AppEventListener,
        AdClickListener {
    /**
     * Declared as the banner listener interface but used as MediationAdapterListener in every
     * callback; that object holds the remoteListener the events reach.
     */
    public final app.ads2.MediationBannerListener listener;
    /**
     * Handed to the listener together with the error when loading fails.
     */
    public final AbstractAdViewAdapter adapter;

    public BannerCallbackForwarder(AbstractAdViewAdapter abstractAdViewAdapter,
            app.ads2.MediationBannerListener listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        // Throws when called off the main thread, so the remote call is never made from a
        // background thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.debug("Adapter called onAdClicked.");
        // A RemoteException is logged and swallowed, so the adapter's callback returns normally.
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

    /**
     * Unlike the other callbacks, this hands the whole failure, adapter included, to the listener
     * with no thread check or log line here.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        ((MediationAdapterListener) this.listener).onBannerAdFailedToLoad(this.adapter, error);
    }

    @Override
    public final void onAdLoaded() {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.debug("Adapter called onAdLoaded.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAdLoaded();
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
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
     * The event name and info strings reach the remote listener unchanged.
     */
    @Override
    public final void onAppEvent(String name, String info) {
        MediationAdapterListener listener = (MediationAdapterListener) this.listener;
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        Logger.debug("Adapter called onAppEvent.");
        try {
            ((RemoteAdapterListener) listener.remoteListener).onAppEvent(name, info);
        } catch (RemoteException e) {
            Logger.warn("#007 Could not call remote method.", e);
        }
    }
}
