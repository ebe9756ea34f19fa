/*
 * Runs the wrapped primitive's transform and puts that entry's output prefix in front of the
 * result.
 */
package app.core2;

import java.security.GeneralSecurityException;

import bytes.ByteArrayUtil;

public final class CompositeAead implements ByteTransform {
    public final com.google.android.gms.internal.ads.i1_2 wrappedPrimitive;

    public CompositeAead(com.google.android.gms.internal.ads.i1_2 wrappedPrimitive) {
        this.wrappedPrimitive = wrappedPrimitive;
    }

    /**
     * The output is the prefix followed by the inner output, so a 5-byte prefix and a 28-byte
     * inner result give 33 bytes; exceptions from the inner transform propagate.
     */
    @Override
    public final byte[] transform(byte[] input, byte[] associatedData) throws GeneralSecurityException {
        return ByteArrayUtil.concat(((PrimitiveEntry) this.wrappedPrimitive.p).getOutputPrefix(), (((ByteTransform) ((PrimitiveEntry) this.wrappedPrimitive.p).primitive).transform(input, associatedData)));
    }
}
