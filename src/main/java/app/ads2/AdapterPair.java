/*
 * Immutable pairing of an ad view adapter with a deprecated interstitial listener, kept in public
 * final fields with no further behaviour.
 */
package app.ads2;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdapterPair {
    public final AbstractAdViewAdapter adapter;
    public final app.ads2.MediationInterstitialListener listener;

    public AdapterPair(AbstractAdViewAdapter abstractAdViewAdapter,
            app.ads2.MediationInterstitialListener listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }
}
