/*
 * Callback interface, built on the Android Binder IInterface, for ad events: error codes, loading,
 * opening, closing, rewards, clicks, impressions and video end.
 */
package app.core2;

import android.os.IInterface;

public interface AdCallback extends IInterface {
   void onErrorCode(int errorCode);

   void onAdLoaded();

   void onAdOpened();

   void onAdClosed();

   void onRewarded(RewardInfo reward);

   void onAdClicked();

   void onAdImpression();

   void onVideoEnd();
}
