/*
 * Builds a new Bundle holding two string pairs; if both keys are equal, the second value
 * overwrites the first.
 */
package app.ui.callback;

import android.os.Bundle;

public final class AnalyticsBundles {

    public static Bundle buildBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

}
