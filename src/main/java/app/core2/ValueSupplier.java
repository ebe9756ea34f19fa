/*
 * Supplies one of two values by type: type 0 gives BANNER, and any other type gives a new
 * VersionInfo(11, 12, 1007) on each call.
 */
package app.core2;

public final class ValueSupplier
implements ValueFactory {
    public final int type;

    public ValueSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object createValue() {
        switch (this.type) {
            default: {
                return new VersionInfo(11, 12, 1007);
            }
            case 0: 
        }
        return com.google.android.gms.internal.ads.z_2.BANNER;
    }
}
