/*
 * Key manager for AES-EAX keys stored as SignalMessage protos. It parses serialized keys, checks
 * version, key size and IV size, reports the keys as symmetric, and supplies a key factory for new
 * keys. Primitives come from the AesEaxPrimitiveFactory given to the base class.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class AesEaxKeyManager extends KeyManager2 {
    public AesEaxKeyManager() {
        super(SignalMessage.class, new AesEaxPrimitiveFactory(Transformer2.class));
    }

    @Override
    public final KeyFactoryBase<RequestMessage, SignalMessage> createKeyFactory() {
        return new AesEaxKeyFactory(this, RequestMessage.class);
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return (SignalMessage) ProtoMessage6.parseFromStream(SignalMessage.DEFAULT_INSTANCE, byteString, ExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final KeyLocation keyMaterialType() {
        return KeyLocation.SYMMETRIC;
    }

    @Override
    public final void validateKey(SerializableMessage key2) throws GeneralSecurityException {
        SignalMessage signalMessage = (SignalMessage) key2;
        KeyValidator2.validateVersion(signalMessage.bitField0, 0);
        KeyValidator2.validateKeySize(signalMessage.unknownFields5.size());
        // The IV length comes from the device-info sub-message; only 12 and 16 pass, so 8 throws.
        if (signalMessage.getDeviceInfo().keyVersion_ != 12 && signalMessage.getDeviceInfo().keyVersion_ != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesEaxKey";
    }
}
