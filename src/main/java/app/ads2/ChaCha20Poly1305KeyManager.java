/*
 * Key manager for ChaCha20-Poly1305 keys. It reports the key type and symmetric material kind,
 * parses serialized keys, and creates a factory for new keys. validateKey accepts only version-0
 * keys holding exactly 32 key bytes.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305KeyManager extends KeyManager2 {
    private static final String keyType = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";

    @Override
    public final String getKeyType() {
        return keyType;
    }

    @Override
    public final void validateKey(final SerializableMessage key) throws GeneralSecurityException {
        final ChaCha20Poly1305Key chachaKey = (ChaCha20Poly1305Key) key;
        // Rejects any key whose version does not match 0.
        KeyValidator2.validateVersion(chachaKey.version, 0); //ver 0
        // ChaCha20-Poly1305 uses a 256-bit key, so any length other than 32 bytes is refused.
        if (chachaKey.keyValue.size() != 32) {
            throw new GeneralSecurityException("invalid ChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public final KeyLocation keyMaterialType() {
        return KeyLocation.SYMMETRIC;
    }

    @Override
    public final KeyFactoryBase<EmptyProto, ChaCha20Poly1305Key> createKeyFactory() {
        return new ChaCha20Poly1305KeyFactory(this, EmptyProto.class);
    }

    @Override
    public final SerializableMessage parseKey(final ByteString serializedKey) throws InvalidProtocolBufferException {
        final ExtensionRegistry emptyRegistry = ExtensionRegistry.getEmptyRegistry();
        // An empty extension registry is used, so the serialized key is read with no extension
        // fields recognised.
        return (ChaCha20Poly1305Key) ProtoMessage6.parseFromStream(ChaCha20Poly1305Key.DEFAULT_INSTANCE, serializedKey, emptyRegistry);
    }

    public ChaCha20Poly1305KeyManager() {
        // Ties the manager to the ChaCha20Poly1305Key class and a parser factory for Transformer2.
        super(ChaCha20Poly1305Key.class, new KeyParserFactory(Transformer2.class));
    }
}
