/*
 * Writes network availability into the static flag g_2.j, true on onAvailable and false on onLost,
 * each write synchronized on g_2.class.
 */
package app.ads;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.gms.ads.internal.util.g_2;

public final class NetworkListener extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        synchronized (g_2.class) {
            g_2.j = true;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (g_2.class) {
            g_2.j = false;
        }
    }
}
