/*
 * Makes AES-CTR-HMAC keys from a Config format message. validateKey checks the AES-CTR key size
 * and the HMAC part. createKey draws fresh random AES-CTR bytes and hands the HMAC key to an
 * AesGcmKeyFormat, and parseKey reads a serialized format.
 */
package app.ads2;

import java.security.GeneralSecurityException;

/** Makes AES-CTR-HMAC keys: an AES-CTR key of the format's size and an HMAC key from the format's HMAC part. */
public final class AeadKeyFormatFactory extends KeyFactoryBase {

    public AeadKeyFormatFactory(AesCtrHmacAeadKeyManager keyManager, Class formatClass) {
        super(formatClass);
    }

    @Override
    public final void validateKey(SerializableMessage keyFormat) throws GeneralSecurityException {
        Config format = (Config) keyFormat;
        // The AES-CTR key size is read from the format's getConfig().version, and the same number
        // sizes the random key bytes in createKey.
        KeyValidator2.validateKeySize(format.getConfig().version);
        new AesGcmKeyFormat(new ParamsValidator(), ProtoMessageB.class).validateKey(format.getSettings());
    }

    @Override
    public final Object createKey(SerializableMessage keyFormat) throws GeneralSecurityException {
        Config format = (Config) keyFormat;
        MessageBuilderBase aesCtrBuilder = (AdConfigProto2Builder) AdConfigProto2.DEFAULT_INSTANCE.newBuilder();
        byte[] keyBytes = RandomBytes.randomBytes(format.getConfig().version);
        ((AdConfigProto2) aesCtrBuilder.instance).extras = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        ConfigProto hmacKey = (ConfigProto) new AesGcmKeyFormat(new ParamsValidator(), ProtoMessageB.class).createKey(format.getSettings());
        MessageBuilderBase builder = (AdConfig3Builder) AdConfig3.DEFAULT_INSTANCE.newBuilder();
        AdConfig3 key = (AdConfig3) builder.instance;
        // The outer key gets version 0. Its settings hold the AES-CTR key and its request holds
        // the HMAC key.
        key.version = 0;
        AdConfig3.setSettings(key, (AdConfigProto2) aesCtrBuilder.build());
        AdConfig3.setRequest(key, hmacKey);
        return (AdConfig3) builder.build();
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        // Parsing uses the empty extension registry, so no extensions are resolved.
        return (Config) ProtoMessage6.parseFromStream(Config.DEFAULT_INSTANCE, byteString, ExtensionRegistry.getEmptyRegistry());
    }
}
