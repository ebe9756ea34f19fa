package app.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link that the app doesn't show itself in the device's browser.
 */
public final class UrlOpener {
    private UrlOpener() {
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
