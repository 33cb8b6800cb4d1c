/*
 * Key manager for CustomerKeyProto keys whose material is marked REMOTE: it parses and
 * version-checks the key message, reports its type URL, and delegates key creation to a
 * KeyTypeManager2 for ProtoMessage13 formats.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends KeyManager2 {
    public KmsEnvelopeAeadKeyManager() {
        // The base class receives the key class and an AesSivKeyParser built for Transformer2.
        super(CustomerKeyProto.class, new AesSivKeyParser(Transformer2.class));
    }

    @Override
    public final KeyFactoryBase<ProtoMessage13, CustomerKeyProto> createKeyFactory() {
        return new KeyTypeManager2(this, ProtoMessage13.class);
    }

    @Override
    public final SerializableMessage parseKey(ByteString m) throws InvalidProtocolBufferException {
        ExtensionRegistry y = ExtensionRegistry.getEmptyRegistry();
        return (CustomerKeyProto) ProtoMessage6.parseFromStream(CustomerKeyProto.DEFAULT_INSTANCE, m, y);
    }

    @Override
    public final KeyLocation keyMaterialType() {
        return KeyLocation.REMOTE;
    }

    @Override
    public final void validateKey(SerializableMessage q) throws GeneralSecurityException {
        // The key's bitField is checked against 0 by KeyValidator2.validateVersion, which throws
        // on failure.
        KeyValidator2.validateVersion(((CustomerKeyProto) q).bitField, 0);
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }
}
