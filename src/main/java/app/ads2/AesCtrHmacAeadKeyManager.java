/*
 * Manages keys of the AES-CTR plus HMAC AEAD type. It reports the key's type URL and symmetric
 * material kind, and parses serialized keys into AdConfig3 messages. It supplies an
 * AeadKeyFormatFactory for making new keys and validates parsed keys before they are used.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class AesCtrHmacAeadKeyManager extends KeyManager2 {
    public AesCtrHmacAeadKeyManager() {
        super(AdConfig3.class, new CipherKeyFactory(Transformer2.class));
    }

    @Override
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey";
    }

    @Override
    public final KeyLocation keyMaterialType() {
        return KeyLocation.SYMMETRIC;
    }

    @Override
    public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        // Parsing uses an empty extension registry, so only the message's own fields are read into
        // the AdConfig3.
        return (AdConfig3) ProtoMessage6.parseFromStream(AdConfig3.DEFAULT_INSTANCE, byteString, registry);
    }

    @Override
    public final KeyFactoryBase<Config, AdConfig3> createKeyFactory() {
        return new AeadKeyFormatFactory(this, Config.class);
    }

    @Override
    public final void validateKey(SerializableMessage q) throws GeneralSecurityException {
        AdConfig3 key = (AdConfig3) q;
        // Checks run in order: the version against 0, then the AES-CTR part from getRequest, then
        // the parameters from getSettings; if one check throws, the later ones never run.
        KeyValidator2.validateVersion(key.version, 0);
        new AesCtrValidator();
        AesCtrValidator.validate(key.getRequest());
        new ParamsValidator();
        ParamsValidator.validate(key.getSettings());
    }
}
