/*
 * Key factory for SignatureKeyProto keys. createKey ignores the contents of its EmptyProto format
 * and builds a key with version 0 and a fresh 32-byte random value. parseKey reads an EmptyProto
 * key format from bytes using an empty extension registry.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class KeyManagerImpl extends KeyFactoryBase {

    public KeyManagerImpl(XChaCha20Poly1305KeyManager keyManager, Class cls) {
        super(cls);
    }

    @Override
    public final Object createKey(SerializableMessage keyFormat) throws GeneralSecurityException {
        EmptyProto format = (EmptyProto) keyFormat;
        MessageBuilderBase newBuilder = (SignatureKeyProtoBuilder) SignatureKeyProto.defaultInstance.newBuilder();
        // A builder that has already been built must be made mutable again before its instance is
        // written. That is why this check comes before each field assignment.
        if (newBuilder.isBuilt) {
            newBuilder.ensureMutable();
            newBuilder.isBuilt = false;
        }
        ((SignatureKeyProto) newBuilder.instance).version = 0;
        byte[] keyBytes = RandomBytes.randomBytes(32);
        // ByteString.copyFrom copies the random bytes, so the finished key does not share the
        // keyBytes array.
        ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        if (newBuilder.isBuilt) {
            newBuilder.ensureMutable();
            newBuilder.isBuilt = false;
        }
        ((SignatureKeyProto) newBuilder.instance).keyValue = keyValue;
        return (SignatureKeyProto) newBuilder.build();
    }

    @Override
    public final void validateKey(SerializableMessage keyFormat) throws GeneralSecurityException {
        EmptyProto s = (EmptyProto) keyFormat;
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return (EmptyProto) ProtoMessage6.parseFromStream(EmptyProto.DEFAULT_INSTANCE, byteString, ExtensionRegistry.getEmptyRegistry());
    }
}
