package app.ads2;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends KeyManager2 {
    public KmsEnvelopeAeadKeyManager() {
        super(CustomerKeyProto.class, new AesSivKeyParser(Transformer2.class));
    }

    @Override
    public final KeyFactoryBase<KmsEnvelopeKeyFormat, CustomerKeyProto> createKeyFactory() {
        return new KeyTypeManager2(this, KmsEnvelopeKeyFormat.class);
    }

    @Override
    public final SerializableMessage parseKey(ByteString m) throws ProtoParseException {
        ExtensionRegistry y = ExtensionRegistry.getEmptyRegistry();
        return (CustomerKeyProto) ProtoMessage6.parseFromStream(CustomerKeyProto.DEFAULT_INSTANCE, m, y);
    }

    @Override
    public final KeyLocation getOutputPrefixType() {
        return KeyLocation.REMOTE;
    }

    @Override
    public final void validateKey(SerializableMessage q) throws GeneralSecurityException {
        KeyValidator2.validateVersion(((CustomerKeyProto) q).bitField, 0);
    }

    @Override
    public final String getTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }
}
