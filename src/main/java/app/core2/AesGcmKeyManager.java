/*
 * Manages AES-GCM keys: it parses serialized keys, checks their version and length, supplies a key
 * factory and builds key formats of a chosen size. Its one registered primitive factory yields
 * AeadPrimitive instances.
 */
package app.core2;

import java.security.GeneralSecurityException;

import keys.KeyCreator;

public final class AesGcmKeyManager extends KeyTypeManagerBase {
    public AesGcmKeyManager() {
        super(GcmKey.class, new PrimitiveFactory[]{new GcmPrimitiveFactory(AeadPrimitive.class, 0)});
    }

    /**
     * Sets keySizeBytes on a fresh format and pairs it with representationVersion. copyOnWrite
     * runs first, and the built flag is cleared, only if the builder has already built.
     */
    public static KeyFormatEntry newKey(int keySizeBytes, int representationVersion) {
        MessageBuilder builder = GcmKeyFormat.newBuilder();
        if (builder.built) {
            builder.copyOnWrite();
            builder.built = false;
        }
        GcmKeyFormat.setKeySize((GcmKeyFormat) builder.instance, keySizeBytes);
        GcmKeyFormat format = (GcmKeyFormat) builder.build();
        return new KeyFormatEntry<>(format, representationVersion);
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesGcmKey";
    }

    @Override
    public final ProtoMessage parseKey(ByteStringData data) {
        return GcmKey.parseFrom(data, ExtensionTable.empty());
    }

    /**
     * A key whose version fails the check against 0, or whose key bytes fail the AES size check,
     * raises GeneralSecurityException; the cast assumes a GcmKey.
     */
    @Override
    public final void validateKey(ProtoMessage message) throws GeneralSecurityException {
        GcmKey key = (GcmKey) message;
        KeyChecks.validateVersion(key.getVersion(), 0);
        KeyChecks.validateAesKeySize(key.getKeyValue().size());
    }

    @Override
    public final KeyCreator keyFactory() {
        return new GcmKeyFactory(this, GcmKeyFormat.class);
    }

    @Override
    public final int getVersion() {
        return 0;
    }
}
