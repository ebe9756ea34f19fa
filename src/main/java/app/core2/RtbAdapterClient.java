/*
 * Client-side proxy for a remote RtbAdapter: each method writes its arguments into a Parcel from
 * obtainParcel and sends it under a fixed transaction code. Load, initialize and setAppId calls
 * send without reading a reply, while the query methods use transactWithReply, decode the reply
 * Parcel and recycle it before returning. Argument order in each Parcel is part of the contract
 * with the remote implementation, so the write order must not change.
 */
package app.core2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import remote.RemoteObject;

public final class RtbAdapterClient extends BinderProxy implements RtbAdapter {

  /**
   * The descriptor string identifies the interface and has to match the one the remote stub
   * expects.
   */
  public RtbAdapterClient(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter", 0);
  }

  @Override
  public final void initialize(
      RemoteObject wrapper,
      String adFormat,
      Bundle bundle,
      Bundle bundle1,
      OptionsParcel options,
      InitCallback callback) {
    // Written in the order wrapper, format, two bundles, options, callback; the remote side reads
    // them back in the same order under code 1.
    Parcel parcel = obtainParcel();
    ParcelHelper.writeInterface(parcel, wrapper);
    parcel.writeString(adFormat);
    ParcelHelper.writeTyped(parcel, bundle);
    ParcelHelper.writeTyped(parcel, bundle1);
    ParcelHelper.writeTyped(parcel, options);
    ParcelHelper.writeInterface(parcel, callback);
    sendTransaction(1, parcel);
  }

  @Override
  public final boolean checkAdapter(RemoteObject wrapper) {
    Parcel parcel = obtainParcel();
    ParcelHelper.writeInterface(parcel, wrapper);
    Parcel parcel2 = transactWithReply(17, parcel);
    // Any nonzero int in the reply means true, e.g. 1 or -1; only 0 gives false.
    boolean result = parcel2.readInt() != 0;
    // The reply Parcel is recycled once its int is read, so it must not be used afterwards.
    parcel2.recycle();
    return result;
  }

  @Override
  public final boolean isRtbReady(RemoteObject wrapper) {
    Parcel parcel = obtainParcel();
    ParcelHelper.writeInterface(parcel, wrapper);
    // Same reply handling as checkAdapter, under code 15.
    Parcel parcel2 = transactWithReply(15, parcel);
    boolean result = parcel2.readInt() != 0;
    parcel2.recycle();
    return result;
  }

  @Override
  public final void loadRtbBannerAd(String bidResponse, String watermark, RequestParcel request, RemoteObject wrapper, BannerCallback callback,
                                        MediationListener listener) {
    // Ad loads share one layout: bid response, watermark, request, wrapper, callback, listener,
    // plus a trailing extra argument for some formats; only the code differs, here 14.
    Parcel parcel = obtainParcel();
    parcel.writeString(bidResponse);
    parcel.writeString(watermark);
    ParcelHelper.writeTyped(parcel, request);
    ParcelHelper.writeInterface(parcel, wrapper);
    ParcelHelper.writeInterface(parcel, callback);
    ParcelHelper.writeInterface(parcel, listener);
    sendTransaction(14, parcel);
  }

  @Override
  public final void loadRtbInterstitialAd(String bidResponse, String watermark, RequestParcel request, RemoteObject wrapper, FullScreenCallback callback,
                                              MediationListener listener) {
    // Interstitial loads use code 20 and take a FullScreenCallback, as rewarded loads do.
    Parcel parcel = obtainParcel();
    parcel.writeString(bidResponse);
    parcel.writeString(watermark);
    ParcelHelper.writeTyped(parcel, request);
    ParcelHelper.writeInterface(parcel, wrapper);
    ParcelHelper.writeInterface(parcel, callback);
    ParcelHelper.writeInterface(parcel, listener);
    sendTransaction(20, parcel);
  }

  @Override
  public final void loadRtbNativeAd(String bidResponse, String watermark, RequestParcel request, RemoteObject wrapper, NativeCallback callback,
                                        MediationListener listener, OptionsParcel options) {
    Parcel parcel = obtainParcel();
    parcel.writeString(bidResponse);
    parcel.writeString(watermark);
    ParcelHelper.writeTyped(parcel, request);
    ParcelHelper.writeInterface(parcel, wrapper);
    ParcelHelper.writeInterface(parcel, callback);
    ParcelHelper.writeInterface(parcel, listener);
    // Options are written last, after the listener, matching the extra trailing argument of this
    // variant.
    ParcelHelper.writeTyped(parcel, options);
    sendTransaction(13, parcel);
  }

  @Override
  public final void loadRtbRewardedAd(String bidResponse, String watermark, RequestParcel request, RemoteObject wrapper, FullScreenCallback callback,
                                          MediationListener listener) {
    Parcel parcel = obtainParcel();
    parcel.writeString(bidResponse);
    parcel.writeString(watermark);
    ParcelHelper.writeTyped(parcel, request);
    ParcelHelper.writeInterface(parcel, wrapper);
    ParcelHelper.writeInterface(parcel, callback);
    ParcelHelper.writeInterface(parcel, listener);
    // Code 16 differs from the interstitial code 20 although the arguments match.
    sendTransaction(16, parcel);
  }

  @Override
  public final void loadRtbRewardedInterstitialAd(String bidResponse, String watermark, RequestParcel request, RemoteObject wrapper, NativeCallback callback,
                                                      MediationListener listener, OptionsParcel options) {
    // This variant takes a NativeCallback and options like the native load, but is sent under code
    // 21.
    Parcel parcel = obtainParcel();
    parcel.writeString(bidResponse);
    parcel.writeString(watermark);
    ParcelHelper.writeTyped(parcel, request);
    ParcelHelper.writeInterface(parcel, wrapper);
    ParcelHelper.writeInterface(parcel, callback);
    ParcelHelper.writeInterface(parcel, listener);
    ParcelHelper.writeTyped(parcel, options);
    sendTransaction(21, parcel);
  }

  @Override
  public final void loadRtbAppOpenAd(String bidResponse, String watermark, RequestParcel request, RemoteObject wrapper, AppOpenCallback callback,
                                         MediationListener listener) {
    Parcel parcel = obtainParcel();
    parcel.writeString(bidResponse);
    parcel.writeString(watermark);
    ParcelHelper.writeTyped(parcel, request);
    ParcelHelper.writeInterface(parcel, wrapper);
    ParcelHelper.writeInterface(parcel, callback);
    ParcelHelper.writeInterface(parcel, listener);
    // App-open loads use code 18.
    sendTransaction(18, parcel);
  }

  @Override
  public final void loadRtbAdWithExtras(String bidResponse, String watermark, RequestParcel request, RemoteObject wrapper, AppOpenCallback callback,
                                            MediationListener listener, AdExtras extras) {
    Parcel parcel = obtainParcel();
    parcel.writeString(bidResponse);
    parcel.writeString(watermark);
    ParcelHelper.writeTyped(parcel, request);
    ParcelHelper.writeInterface(parcel, wrapper);
    ParcelHelper.writeInterface(parcel, callback);
    ParcelHelper.writeInterface(parcel, listener);
    // Extras are written last, and the call goes under code 22 instead of 18.
    ParcelHelper.writeTyped(parcel, extras);
    sendTransaction(22, parcel);
  }

  @Override
  public final com.google.android.gms.internal.ads.e1_2 getVersionInfo() {
    // No arguments are written; the reply holds one typed e1_2 decoded through its CREATOR.
    Parcel parcel = transactWithReply(2, obtainParcel());
    com.google.android.gms.internal.ads.e1_2 e1 = ParcelHelper.readTyped(parcel, com.google.android.gms.internal.ads.e1_2.CREATOR);
    parcel.recycle();
    return e1;
  }

  @Override
  public final com.google.android.gms.internal.ads.e1_2 getSdkVersionInfo() {
    // Same decoding as getVersionInfo but under code 3.
    Parcel parcel = transactWithReply(3, obtainParcel());
    com.google.android.gms.internal.ads.e1_2 e1 = ParcelHelper.readTyped(parcel, com.google.android.gms.internal.ads.e1_2.CREATOR);
    parcel.recycle();
    return e1;
  }

  @Override
  public final void setAppId(String appId) {
    Parcel parcel = obtainParcel();
    // Single string argument, sent under code 19 with no reply read.
    parcel.writeString(appId);
    sendTransaction(19, parcel);
  }

  @Override
  public final AdapterCreator getAdapterCreator() {
    // The reply carries a binder, turned into an AdapterCreator by AdapterCreatorStub.asInterface.
    Parcel parcel = transactWithReply(5, obtainParcel());
    AdapterCreator creator = AdapterCreatorStub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return creator;
  }
}
