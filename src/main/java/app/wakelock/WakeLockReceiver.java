/*
 * Abstract BroadcastReceiver base whose static SparseArray of wake locks and counter nextId,
 * starting at 1, are shared by all subclasses.
 */
package app.wakelock;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakeLockReceiver extends BroadcastReceiver {

    public static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
    public static int nextId = 1;
}
