/*
 * Empty deprecated interstitial listener type with no methods declared.
 */
package app.ads2;

@Deprecated
public interface MediationInterstitialListener {
}
