/*
 * On any broadcast, resets DebugLogging.enabled and checked to false under DebugLogging.lock and
 * logs that. It then calls ConsentManager.refresh with the receiving context, outside the lock.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.DebugLogging;
import app.consent.ConsentManager;
import app.logging.Logger;

public final class DebugLogReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (DebugLogging.lock) {
            DebugLogging.enabled = false;
            DebugLogging.checked = false;
            Logger.debug("Ad debug logging enablement is out of date.");
        }
        ConsentManager.refresh(context);
    }
}
