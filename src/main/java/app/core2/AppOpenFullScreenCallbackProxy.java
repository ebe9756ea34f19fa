/*
 * Forwards full-screen app-open ad callbacks over a Binder: each method sends a fresh parcel with
 * a fixed transaction code, 1 for a click, 2 and 3 for a show failure, 4 for dismissal and 5 for
 * an impression.
 */
package app.core2;

import android.os.IBinder;
import android.os.Parcel;

public final class AppOpenFullScreenCallbackProxy extends RemoteProxy implements AppOpenFullScreenCallback {
    public AppOpenFullScreenCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenFullScreenContentCallback", 0);
    }

    @Override
    public final void onAdClicked() {
        transact(1, obtainParcel());
    }

    @Override
    public final void onAdDismissed() {
        transact(4, obtainParcel());
    }

    @Override
    public final void onAdFailedToShow() {
        transact(2, obtainParcel());
    }

    @Override
    public final void onAdImpression() {
        transact(5, obtainParcel());
    }

    /**
     * Code 3 differs from code 2 only by writing the error info into the parcel, and the receiving
     * side must use the same numbering.
     */
    @Override
    public final void onAdFailedToShow(AdErrorInfo errorInfo) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, errorInfo);
        transact(3, parcel);
    }
}
