/*
 * Manages XChaCha20-Poly1305 keys stored as SignatureKeyProto messages. It reports the key type
 * URL and symmetric material kind, and parses serialized keys with an empty extension registry. It
 * supplies a KeyManagerImpl for making new keys and validates the version and key length before
 * use.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class XChaCha20Poly1305KeyManager extends KeyManager2 {
    public XChaCha20Poly1305KeyManager() {
        super(SignatureKeyProto.class, new KeyFactoryV2(Transformer2.class));
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    @Override
    public final KeyLocation keyMaterialType() {
        return KeyLocation.SYMMETRIC;
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        return (SignatureKeyProto) ProtoMessage6.parseFromStream(SignatureKeyProto.defaultInstance, byteString, registry);
    }

    @Override
    public final KeyFactoryBase<EmptyProto, SignatureKeyProto> createKeyFactory() {
        return new KeyManagerImpl(this, EmptyProto.class);
    }

    @Override
    public final void validateKey(SerializableMessage q) throws GeneralSecurityException {
        SignatureKeyProto key = (SignatureKeyProto) q;
        // The version is checked first, so a bad version is reported before the length check runs.
        KeyValidator2.validateVersion(key.version, 0);
        // The key must be exactly 32 bytes: a 16-byte or 33-byte key throws "incorrect key
        // length".
        if (key.keyValue.size() != 32) {
            throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }
}
