/*
 * Reports network type 2 when g_2.d accepts ACCESS_NETWORK_STATE and mobile data is enabled,
 * otherwise 1.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.internal.util.g_2;

import globals.AdsGlobals;

@TargetApi(26)
public class NetworkTypeResolver extends PlatformHelper {
    @Override
    public final int resolveNetworkType(Context context, TelephonyManager telephonyManager) {
        g_2 util = AdsGlobals.INSTANCE.util;
        // The permission test comes first, so isDataEnabled, an API 26 call, is skipped without
        // it.
        return (g_2.d(context, "android.permission.ACCESS_NETWORK_STATE") && telephonyManager.isDataEnabled()) ? 2 : 1;
    }
}
