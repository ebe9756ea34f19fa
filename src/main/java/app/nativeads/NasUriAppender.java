/*
 * Adds a "nas" query parameter to a fixed URI when given a non-empty string value, and otherwise
 * returns the URI unchanged.
 */
package app.nativeads;

import android.net.Uri;
import android.text.TextUtils;

import app.core2.Function;

public final class NasUriAppender implements Function {

    public final Uri uri;

    public NasUriAppender(SignalGenerator signalGenerator, Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object apply(Object obj) {
        Uri uri = this.uri;
        String str = (String) obj;
        // TextUtils.isEmpty treats both null and "" as empty, so a missing "nas" value returns the
        // original URI.
        return TextUtils.isEmpty(str) ? uri : SignalGenerator.appendQueryParameter(uri, "nas", str);
    }
}
