package app.cache.key;

import a2.h_2;

import java.security.MessageDigest;

public final class EmptySignature implements h_2 {
    public static final EmptySignature b = new EmptySignature();

    @Override
    public void b(MessageDigest messageDigest) {
    }

    public String toString() {
        return "EmptySignature";
    }

}
