/*
 * Interstitial load callback that keeps an ad view adapter and an interstitial listener together;
 * it overrides none of the callback methods.
 */
package app.ads2;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdapterRef extends InterstitialAdLoadCallback {
    public final AbstractAdViewAdapter adapter;
    public final app.ads2.MediationInterstitialListener listener;

    public AdapterRef(AbstractAdViewAdapter abstractAdViewAdapter,
            app.ads2.MediationInterstitialListener listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }
}
