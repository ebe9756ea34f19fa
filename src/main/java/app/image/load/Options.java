/*
 * Holds chosen values per Option in a map and serves as a cache Key. get returns a stored value or
 * else the option's default, and updateDiskCacheKey walks the entries in map order, letting each
 * option's Updater write its key bytes and value into the digest.
 */
package app.image.load;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    /**
     * Keyed by Option, whose equality is its key string; this map type caches its hash code
     * between changes.
     */
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for(int i = 0; i < this.values.size(); ++i) {
            Option<?> option = (Option)this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            // Key bytes are computed lazily and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CHARSET);
            }
            ((Option.Updater<Object>)option.encoder).update(option.keyBytes, value, messageDigest);
        }

    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // indexOfKey is checked first so an entry stored with a null value returns null instead of
        // the default.
        return (T)(this.values.indexOfKey(option) >= 0 ? this.values.getOrDefault(option, (Object)null) : option.value);
    }

    public void putAll(Options other) {
        // Entries in other replace any with the same option key here.
        this.values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options)o;
            // Equal when both maps hold the same option keys with equal values.
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
