/*
 * A Key whose shared instance b contributes no bytes to the disk cache digest, leaving the digest
 * unchanged.
 */
package app.cache.key;

import app.image.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature b = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    public String toString() {
        return "EmptySignature";
    }

}
