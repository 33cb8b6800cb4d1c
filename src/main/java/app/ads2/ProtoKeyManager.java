/*
 * Creates, validates and parses keys for AesGcmKeyProto. The format's bitField gives the key
 * length: validateKey hands it to KeyValidator2.validateKeySize, and createKey fills a new key
 * with that many random bytes. parseKey reads a ProtoMessage3 format from bytes with an empty
 * extension registry.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class ProtoKeyManager extends KeyFactoryBase {
   @Override
   public final void validateKey(SerializableMessage message) throws GeneralSecurityException {
      KeyValidator2.validateKeySize(((ProtoMessage3)message).bitField);
   }

   @Override
   public final Object createKey(SerializableMessage message) throws GeneralSecurityException {
      ProtoMessage3 format = (ProtoMessage3)message;
      MessageBuilderBase builder = (AesGcmKeyBuilder)AesGcmKeyProto.defaultInstance.newBuilder();
      // A bitField of 16, for example, yields 16 random bytes as the key value.
      byte[] keyBytes = RandomBytes.randomBytes(format.bitField);
      ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
      // A builder that has already built is passed through ensureMutable and marked unbuilt before
      // each field write.
      if(builder.isBuilt) {
         builder.ensureMutable();
         builder.isBuilt = false;
      }

      ((AesGcmKeyProto)builder.instance).keyValue = keyValue;
      if(builder.isBuilt) {
         builder.ensureMutable();
         builder.isBuilt = false;
      }

      ((AesGcmKeyProto)builder.instance).keySize = 0;
      return (AesGcmKeyProto)builder.build();
   }

   @Override
   public final SerializableMessage parseKey(ByteString bytes) throws InvalidProtocolBufferException {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      return (ProtoMessage3)ProtoMessage6.parseFromStream(ProtoMessage3.DEFAULT_INSTANCE, bytes, registry);
   }

   public ProtoKeyManager(AesGcmKeyManager keyManager, Class keyClass) {
      super(keyClass);
   }
}
