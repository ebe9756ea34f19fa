/*
 * Wraps a single string key and value in a new Android Bundle.
 */
package app.ui.callback;

import android.os.Bundle;

public final class BundleFactory {
    public static Bundle createBundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }
}
