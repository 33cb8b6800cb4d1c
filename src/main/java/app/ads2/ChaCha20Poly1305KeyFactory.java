/*
 * Creates ChaCha20-Poly1305 keys from an EmptyProto format. validateKey checks the format only by
 * casting it, so any other message type fails with ClassCastException. createKey starts a builder
 * from the key's default instance and writes version 0 and 32 fresh random bytes into it. parseKey
 * reads serialized format bytes as an EmptyProto with an empty extension registry.
 */
package app.ads2;

import java.security.GeneralSecurityException;

/** Makes ChaCha20-Poly1305 keys: version 0 and 32 random bytes; the (empty) format carries nothing. */
public final class ChaCha20Poly1305KeyFactory extends KeyFactoryBase {

    public ChaCha20Poly1305KeyFactory(ChaCha20Poly1305KeyManager keyManager, Class formatClass) {
        super(formatClass);
    }

    @Override
    public final void validateKey(SerializableMessage keyFormat) throws GeneralSecurityException {
        EmptyProto format = (EmptyProto) keyFormat;
    }

    @Override
    public final Object createKey(SerializableMessage keyFormat) throws GeneralSecurityException {
        MessageBuilderBase builder = (ListBuilder) ChaCha20Poly1305Key.DEFAULT_INSTANCE.newBuilder();
        // If the builder is marked as built, ensureMutable is called and the mark cleared before
        // the fields below are written.
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        ((ChaCha20Poly1305Key) builder.instance).version = 0;
        // 32 bytes is the 256-bit key size that ChaCha20-Poly1305 takes.
        byte[] keyBytes = RandomBytes.randomBytes(32);
        ((ChaCha20Poly1305Key) builder.instance).keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        return (ChaCha20Poly1305Key) builder.build();
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return (EmptyProto) ProtoMessage6.parseFromStream(EmptyProto.DEFAULT_INSTANCE, byteString, ExtensionRegistry.getEmptyRegistry());
    }
}
