/*
 * Key factory for AES-GCM-SIV keys. It checks a key format's size and creates a new key from it:
 * random bytes become the key value, the version is set to 0, and the message is built. parseKey
 * reads a serialized format.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class KeyDataManager extends KeyFactoryBase {

    public KeyDataManager(AesGcmSivKeyManager aesGcmSivKeyManager, Class class1) {
        super(class1);
    }

    @Override
    public final void validateKey(SerializableMessage message) throws GeneralSecurityException {
        // Size checking is left to KeyValidator2, which gets the format's bits value.
        KeyValidator2.validateKeySize(((Flags) message).bits);
    }

    @Override
    public final Object createKey(SerializableMessage message) throws GeneralSecurityException {
        Flags keyFormat = (Flags) message;
        ConfigBuilder3 builder = (ConfigBuilder3) AesGcmSivKey.DEFAULT_INSTANCE.newBuilder();

        int size = keyFormat.bits;
        // The format's bits value is passed straight through as the length given to randomBytes.
        byte[] key = RandomBytes.randomBytes(size);
        ByteString byteString = ByteString.copyFrom(key, 0, key.length);

        // A builder that has already produced a message is made mutable again before a field is
        // written; the same guard comes before each write.
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }

        ((AesGcmSivKey) builder.instance).keyValue = byteString;

        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }

        ((AesGcmSivKey) builder.instance).version = 0;

        return (AesGcmSivKey) builder.build();
    }

    @Override
    public final SerializableMessage parseKey (ByteString data) throws InvalidProtocolBufferException {
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        // Parsed with an empty extension registry; malformed bytes throw
        // InvalidProtocolBufferException.
        Flags keyFormat = (Flags) ProtoMessage6.parseFromStream(Flags.DEFAULT_INSTANCE, data, registry);
        return keyFormat;
    }
}
