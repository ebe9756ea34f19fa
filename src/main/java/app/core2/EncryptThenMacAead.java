/*
 * Encrypts, then authenticates: the output is the ciphertext followed by a MAC over the associated
 * data, the ciphertext and the associated data's bit length.
 */
package app.core2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import bytes.ByteArrayUtil;

public final class EncryptThenMacAead implements AeadPrimitive {
    public final CipherEngine cipher;
    public final MacEngine mac;
    public EncryptThenMacAead(CipherEngine cipher, MacEngine mac) {
        this.cipher = cipher;
        this.mac = mac;
    }

    @Override
    public final byte[] computeMac(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        CipherEngine cipherEngine = this.cipher;
        byte[] ciphertext = cipherEngine.encrypt(plaintext);
        // the associated data's length in bits, as eight bytes, closes the authenticated data
        byte[] lengthBytes = Arrays.copyOf(ByteBuffer.allocate(8).putLong(8L * associatedData.length).array(), 8);
        // For 13 bytes of associated data the encoded length is 104, written big-endian. Fixing
        // the boundary this way keeps different splits of the same bytes from sharing one MAC
        // input.
        return ByteArrayUtil.concat(ciphertext, this.mac.compute(ByteArrayUtil.concat(associatedData, ciphertext, lengthBytes)));
    }
}
