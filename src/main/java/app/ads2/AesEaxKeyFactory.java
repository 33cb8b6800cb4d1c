/*
 * Makes AES-EAX keys from a RequestMessage format. validateKey checks the key and IV sizes,
 * createKey fills a SignalMessage with random key bytes and the format's parameters, and parseKey
 * reads a serialized format.
 */
package app.ads2;

import java.security.GeneralSecurityException;

/** Makes AES-EAX keys: version 0, random bytes of the format's key size, the format's parameters. */
public final class AesEaxKeyFactory extends KeyFactoryBase {

    public AesEaxKeyFactory(AesEaxKeyManager keyManager, Class formatClass) {
        super(formatClass);
    }

    @Override
    public final void validateKey(SerializableMessage keyFormat) throws GeneralSecurityException {
        RequestMessage format = (RequestMessage) keyFormat;
        KeyValidator2.validateKeySize(format.keySize);
        // Only 12 or 16 pass, which are the IV sizes AesEaxCipher accepts; the size sits in the
        // parameters' keyVersion_ field.
        if (format.getParams().keyVersion_ != 12 && format.getParams().keyVersion_ != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    @Override
    public final Object createKey(SerializableMessage keyFormat) throws GeneralSecurityException {
        RequestMessage format = (RequestMessage) keyFormat;
        MessageBuilderBase builder = (SignalMessageBuilder) SignalMessage.DEFAULT_INSTANCE.newBuilder();
        SignalMessage key = (SignalMessage) builder.instance;
        key.bitField0 = 0;
        byte[] keyBytes = RandomBytes.randomBytes(format.keySize);
        key.unknownFields5 = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        // The parameters travel with the key so AesEaxPrimitiveFactory can read the IV size from
        // them.
        key.deviceInfo = format.getParams();
        return (SignalMessage) builder.build();
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        // Parsed with the empty extension registry.
        return (RequestMessage) ProtoMessage6.parseFromStream(RequestMessage.DEFAULT_INSTANCE, byteString, ExtensionRegistry.getEmptyRegistry());
    }
}
