/*
 * Copies device and network details captured at construction into a caller's Bundle: carrier and
 * counts go at the top level, while network state and metering go into a nested device/network
 * bundle that is reused if already present.
 */
package app.core2;

import android.os.Bundle;
import android.text.TextUtils;

public final class DeviceInfoBundler implements BundleFiller {
    public final String carrier;
    public final int connectionCount;
    public final int networkGeneration;
    public final int phoneType;
    public final boolean meteredNetwork;
    public final int networkState;

    
    public DeviceInfoBundler(String carrier, int connectionCount, int networkGeneration, int phoneType, boolean meteredNetwork, int networkState) {
        this.carrier = carrier;
        this.connectionCount = connectionCount;
        this.networkGeneration = networkGeneration;
        this.phoneType = phoneType;
        this.meteredNetwork = meteredNetwork;
        this.networkState = networkState;
    }

    @Override
    public final void apply(Object bundle) {
        Bundle bundle2 = (Bundle) bundle;
        // TextUtils.isEmpty is true for both null and "", so either one leaves the carrier key
        // unset.
        if (!TextUtils.isEmpty(this.carrier)) {
            bundle2.putString("carrier", this.carrier);
        }
        // The condition is false only for a count of -2, e.g. a count of 3 passes true and -2
        // passes false.
        BundleUtil.putIntIf(bundle2, "cnt", this.connectionCount, this.connectionCount != -2);
        bundle2.putInt("gnt", this.networkGeneration);
        bundle2.putInt("pt", this.phoneType);
        // Reusing an existing device bundle keeps the keys it already holds, and putting it back
        // changes nothing when it came from this bundle.
        Bundle bundle3 = bundle2.getBundle("device");
        if (bundle3 == null) {
            bundle3 = new Bundle();
        }
        bundle2.putBundle("device", bundle3);
        Bundle bundle4 = bundle3.getBundle("network");
        if (bundle4 == null) {
            bundle4 = new Bundle();
        }
        bundle3.putBundle("network", bundle4);
        bundle4.putInt("active_network_state", this.networkState);
        bundle4.putBoolean("active_network_metered", this.meteredNetwork);
    }
}
