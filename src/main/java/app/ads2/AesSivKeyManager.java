package app.ads2;

import java.security.GeneralSecurityException;

/** Manager of the AES-SIV key type; the tree holds no AES-SIV primitive, so it makes none. */
public final class AesSivKeyManager extends KeyManager2<AesSivKey> {

    public AesSivKeyManager() {
        super(AesSivKey.class);
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesSivKey";
    }

    @Override
    public final KeyLocation keyMaterialType() {
        return KeyLocation.SYMMETRIC;
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return ProtoMessage6.parseFromStream(AesSivKey.DEFAULT_INSTANCE, byteString, ExtensionRegistry.getEmptyRegistry());
    }

    @Override
    public final void validateKey(SerializableMessage key) throws GeneralSecurityException {
        KeyValidator2.validateVersion(((AesSivKey) key).keyVersion_, 0);
    }
}
