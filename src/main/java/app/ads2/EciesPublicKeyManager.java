/*
 * Key manager for ECIES public keys. It reports the key's type URL and its asymmetric public
 * material type, parses serialized EciesPublicKey messages, and validates a key's version and then
 * its parameters.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class EciesPublicKeyManager extends KeyManager2 {
    public EciesPublicKeyManager() {
        super(EciesPublicKey.class, new EcdsaPublicKeyCreator(ByteCipher.class));
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey";
    }

    @Override
    public final KeyLocation keyMaterialType() {
        return KeyLocation.ASYMMETRIC_PUBLIC;
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        // Parsing uses an empty extension registry, so no extensions are recognized while the
        // message is read.
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        return (EciesPublicKey) ProtoMessage6.parseFromStream(EciesPublicKey.DEFAULT_INSTANCE, byteString, registry);
    }

    @Override
    public final void validateKey(SerializableMessage serializableMessage) throws GeneralSecurityException {
        EciesPublicKey eciesPublicKey = (EciesPublicKey) serializableMessage;
        // The version is checked before the parameters, so a bad version fails first. Either check
        // may throw GeneralSecurityException.
        KeyValidator2.validateVersion(eciesPublicKey.version, 0);
        EciesValidators.checkParams(eciesPublicKey.getParams());
    }
}
