/*
 * Manages ECIES private keys: parseKey reads them from bytes, validateKey checks them, and the key
 * material type is reported as asymmetric private. validateKey checks in order that the key bytes
 * are non-empty, that bitField passes the version check against 0, and that the params are valid.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class EciesPrivateKeyManager extends PrimitiveKeyManager {

    public EciesPrivateKeyManager() {
        super(EciesPrivateKey.class, new EcPrivateKeyFactory(TagInterface.class));
    }

    @Override
    public final KeyFactoryBase createKeyFactory() {
        return new EciesKeyFactory(this, AesGcmKey.class);
    }

    @Override
    public final SerializableMessage parseKey(ByteString data) throws InvalidProtocolBufferException {
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        // The empty extension registry means no extensions are recognized; malformed bytes throw
        // InvalidProtocolBufferException.
        EciesPrivateKey privateKey = (EciesPrivateKey) ProtoMessage6.parseFromStream(EciesPrivateKey.DEFAULT_INSTANCE, data, registry);
        return privateKey;
    }

    @Override
    public final KeyLocation keyMaterialType() {
        return KeyLocation.ASYMMETRIC_PRIVATE;
    }

    @Override
    public final void validateKey(SerializableMessage key) throws GeneralSecurityException {
        EciesPrivateKey privateKey = (EciesPrivateKey) key;

        // Empty bytes are rejected before the version or params are examined, so such a key always
        // fails with this message.
        boolean isEmpty = privateKey.keyValue.size() == 0;
        if (isEmpty) {
            throw new GeneralSecurityException("invalid ECIES private key");
        }

        KeyValidator2.validateVersion(privateKey.bitField, 0);

        EciesPublicKey params = privateKey.params;
        // Unset params fall back to the default public key, so checkParams never gets null and a
        // key without params is checked against the defaults.
        params = params == null ? EciesPublicKey.DEFAULT_INSTANCE : params;

        // Check the ECIES parameters
        EciesValidators.checkParams(((EciesPublicKey) params).getParams());
    }

    @Override
    public final String getKeyType() {
        // Fixed type URL naming the key type this manager handles.
        return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey";
    }
}
