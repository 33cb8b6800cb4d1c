/*
 * Manages AesGcmSivKey messages. It builds primitives through AesGcmSivPrimitiveFactory and
 * creates keys through a KeyDataManager that takes Flags. It parses serialized keys with an empty
 * extension registry and checks each key's version against 0 and its key length through
 * KeyValidator2. Keys are reported as symmetric material under a fixed type URL.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class AesGcmSivKeyManager extends KeyManager2 {
    public AesGcmSivKeyManager() {
        super(AesGcmSivKey.class, new AesGcmSivPrimitiveFactory(Transformer2.class));
    }

    @Override
    public final KeyFactoryBase<Flags, AesGcmSivKey> createKeyFactory() {
        return new KeyDataManager(this, Flags.class);
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        ExtensionRegistry extensionSet = ExtensionRegistry.getEmptyRegistry();
        return (AesGcmSivKey) ProtoMessage6.parseFromStream(AesGcmSivKey.DEFAULT_INSTANCE, byteString, extensionSet);
    }

    @Override
    public final KeyLocation keyMaterialType() {
        return KeyLocation.SYMMETRIC;
    }

    /**
     * The cast makes any other message type fail with ClassCastException.
     */
    @Override
    public final void validateKey(SerializableMessage serializableMessage) throws GeneralSecurityException {
        AesGcmSivKey aesGcmSivKey = (AesGcmSivKey) serializableMessage;
        KeyValidator2.validateVersion(aesGcmSivKey.version, 0);
        KeyValidator2.validateKeySize(aesGcmSivKey.keyValue.size());
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesGcmSivKey";
    }
}
