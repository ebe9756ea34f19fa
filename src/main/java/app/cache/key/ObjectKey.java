package app.cache.key;

import a2.h_2;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements h_2 {
    public final Object b;


    public ObjectKey(Object key) {
        this.b = Objects.requireNonNull(key, "Argument must not be null");
    }

    @Override
    public void b(MessageDigest messageDigest) {
        messageDigest.update(b.toString().getBytes(h_2.a));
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
