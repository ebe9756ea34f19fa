/*
 * An immutable holder implementing RequestCallback that keeps the p0_2 source, Context and Uri
 * given to its constructor.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;

import app.core2.RequestCallback;

import com.google.android.gms.internal.ads.p0_2;

public final class UriRequest implements RequestCallback {
    public final p0_2 source;
    public final Context context;
    public final Uri uri;

    public UriRequest(p0_2 adsettings, Context context, Uri uri) {
        this.source = adsettings;
        this.context = context;
        this.uri = uri;
    }
}
