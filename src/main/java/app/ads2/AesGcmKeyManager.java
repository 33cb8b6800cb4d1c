/*
 * Key manager for one symmetric key type. It reports a fixed type URL and symmetric key material,
 * and parses serialized keys into AesGcmKeyProto with an empty extension registry. validateKey
 * checks the keySize field against 0 and the byte length of keyValue. createKeyFactory returns a
 * ProtoKeyManager bound to this manager and to ProtoMessage3.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class AesGcmKeyManager extends KeyManager2<AesGcmKeyProto> {

  public AesGcmKeyManager() {
    super(AesGcmKeyProto.class, new KeyTypeWrapper(Transformer2.class));
  }

  @Override
  public final String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.AesGcmKey";
  }

  @Override
  public final KeyLocation keyMaterialType() {
    return KeyLocation.SYMMETRIC;
  }

  @Override
  public final SerializableMessage parseKey(ByteString byteString) throws InvalidProtocolBufferException {
    return ProtoMessage6.parseFromStream(
        AesGcmKeyProto.defaultInstance, byteString, ExtensionRegistry.getEmptyRegistry());
  }

  @Override
  public final void validateKey(SerializableMessage keyProto) throws GeneralSecurityException {
    // The cast assumes callers pass only messages produced by parseKey; any other type throws
    // ClassCastException.
    AesGcmKeyProto aesGcmKeyProto = (AesGcmKeyProto) keyProto;
    KeyValidator2.validateVersion(aesGcmKeyProto.keySize, 0);
    KeyValidator2.validateKeySize(aesGcmKeyProto.keyValue.size());
  }

  @Override
  public final KeyFactoryBase<ProtoMessage3, AesGcmKeyProto> createKeyFactory() {
    return new ProtoKeyManager(this, ProtoMessage3.class);
  }
}
