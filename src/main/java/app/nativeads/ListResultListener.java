package app.nativeads;

import android.os.RemoteException;

import app.core2.ResultCallback;
import app.core2.SignalsCallback;
import app.log.Logger;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public final class ListResultListener implements ResultCallback {

    public final SignalsCallback callback;

    public ListResultListener(SignalsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@Nonnull Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        try {
            // Keeps the RemoteException handler valid for the callback call.
            if (false) {
                throw (RemoteException) null;
            }
            this.callback.onSignals(arrayList);
        } catch (RemoteException exception) {
            Logger.error("", exception);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        try {
            // Keeps the RemoteException handler valid for the callback call.
            if (false) {
                throw (RemoteException) null;
            }
            SignalsCallback signalsCallback = this.callback;
            String strValueOf = String.valueOf(th.getMessage());
            // A message "timeout" gives "Internal error: timeout". An empty message leaves only
            // the prefix, and a null one becomes "Internal error: null" through String.valueOf.
            signalsCallback.onError(strValueOf.length() != 0 ? "Internal error: ".concat(strValueOf) : new String("Internal error: "));
        } catch (RemoteException exception) {
            Logger.error("", exception);
        }
    }
}
