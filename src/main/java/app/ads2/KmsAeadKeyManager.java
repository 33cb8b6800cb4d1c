/*
 * Manages keys whose material is reported as remote. It names the key type, parses serialized keys
 * into ConfigProto2 messages, checks their version field, and supplies a ValidatingKeyFactory over
 * ProtoStringMessage formats.
 */
package app.ads2;

import java.security.GeneralSecurityException;

/** Key manager for {@code KmsAeadKey} keys. */
public final class KmsAeadKeyManager extends KeyManager2 {

  public KmsAeadKeyManager() {
    super(ConfigProto2.class,
        new ProtoKeyManager2(Transformer2.class));
  }

  @Override
  public String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.KmsAeadKey";
  }


  @Override
  public KeyLocation keyMaterialType() {
    return KeyLocation.REMOTE;
  }

  @Override
  public KeyFactoryBase<ProtoStringMessage, ConfigProto2> createKeyFactory() {
    return new ValidatingKeyFactory(KmsAeadKeyManager.this, ProtoStringMessage.class);
  }

  @Override
  public void validateKey(SerializableMessage keyProto) throws GeneralSecurityException {
    ConfigProto2 keyProto2 = (ConfigProto2) keyProto;
    // The key's bitField is validated against version 0, and any failure surfaces as the declared
    // GeneralSecurityException.
    KeyValidator2.validateVersion(keyProto2.bitField, 0);
  }

  @Override
  public SerializableMessage parseKey(ByteString byteString)
      throws InvalidProtocolBufferException {
    // With an empty registry, no extensions are recognised while parsing.
    ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
    return (ConfigProto2) ProtoMessage6.parseFromStream(ConfigProto2.DEFAULT_INSTANCE, byteString, registry);
  }
}
