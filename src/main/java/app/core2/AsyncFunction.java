package app.core2;

import android.os.RemoteException;

import java.io.IOException;

import org.json.JSONException;

/*
  * A function from {@code I} to {@code O} that returns a {@link ResponseFuture}.
  */
public interface AsyncFunction<I, O> {
    /**
     * These checked exceptions are thrown by the call itself, before any future is returned.
     * Callers must handle them as well as the future's own outcome.
     */
    ResponseFuture<O> request(I input)
            throws RemoteException,
                   RequestFailedException,
                   AdLoadException,
                   ProcessingException,
                   IOException,
                   JSONException;
}
