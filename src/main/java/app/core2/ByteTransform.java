/*
 * Single-method contract that maps input bytes plus extra bytes to output bytes.
 */
package app.core2;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    public byte[] transform(byte[] data, byte[] extra) throws GeneralSecurityException;
}
