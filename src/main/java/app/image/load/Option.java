/*
 * Names one configurable value with a non-empty key, a default value and an Updater that writes it
 * into a cache digest. Equality and hashing use only the key, so two options sharing a key but
 * with different defaults count as the same map entry.
 */
package app.image.load;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
    public final T value;
    public final Option.Updater<T> encoder;
    /**
     * Filled lazily by Options with the key's UTF-8 bytes; volatile so the cached array is seen by
     * other threads.
     */
    public volatile byte[] keyBytes;
    public final String key;
    /**
     * Writes nothing, so options built with of() never change the disk cache key.
     */
    public static final Option.Updater<Object> EMPTY_UPDATER = new Option.Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(String key, T value) {
        return new Option<>(key, value, (Option.Updater<T>) (Option.Updater<?>) EMPTY_UPDATER);
    }

    public Option(String key, T value, Option.Updater<T> encoder) {
        // TextUtils.isEmpty rejects both null and a zero-length key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        // A null encoder is rejected here with a NullPointerException.
        Objects.requireNonNull(encoder, "Argument must not be null");
        this.encoder = encoder;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option)o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(
            byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
