package app.nativeads;

import android.net.Uri;
import android.os.RemoteException;

import app.core2.ResultCallback;
import app.core2.SignalsCallback;
import app.log.Logger;

import java.util.Collections;

import javax.annotation.Nonnull;

public final class UriResultListener implements ResultCallback {

    public final SignalsCallback callback;

    public UriResultListener(SignalsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@Nonnull Object obj) {
        Uri uri = (Uri) obj;
        try {
            // Keeps the RemoteException handler valid for the callback call.
            if (false) {
                throw (RemoteException) null;
            }
            // Collections.singletonList lets the list-based onSignals take one Uri; the list is
            // immutable and holds null if the result was null.
            this.callback.onSignals(Collections.singletonList(uri));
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
            // A message "boom" gives "Internal error: boom". A null message becomes the text
            // "null" through String.valueOf, and an empty one leaves only the prefix.
            signalsCallback.onError(strValueOf.length() != 0 ? "Internal error: ".concat(strValueOf) : new String("Internal error: "));
        } catch (RemoteException exception) {
            Logger.error("", exception);
        }
    }
}
