/*
 * Wraps any non-null object as a Key: its toString bytes feed the disk cache digest, while equals
 * and hashCode delegate to the wrapped object.
 */
package app.cache.key;

import app.image.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
    public final Object b;


    public ObjectKey(Object key) {
        this.b = Objects.requireNonNull(key, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two wrapped objects with the same toString text produce the same digest bytes, even if
        // their equals says they differ.
        messageDigest.update(b.toString().getBytes(Key.CHARSET));
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return b.equals(other.b);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return b.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object="
                + b
                + '}';
    }


}
