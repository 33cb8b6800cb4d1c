/*
 * Key factory for CustomerKeyProto keys. parseKey reads a ProtoMessage13 format from bytes using
 * an empty extension registry, validateKey accepts every format, and createKey copies the format
 * into a new CustomerKeyProto whose bit field is cleared.
 */
package app.ads2;

import java.security.GeneralSecurityException;

/**
 * Key factory that builds {@link CustomerKeyProto} keys from {@link ProtoMessage13} formats.
 */
public final class KeyTypeManager2 extends KeyFactoryBase {

    /**
     * The key manager argument is not stored.
     */
    public KeyTypeManager2(KmsEnvelopeAeadKeyManager keyManager, Class keyClass) {
      super(keyClass);
    }

    @Override
    public final void validateKey(SerializableMessage keyProto2) throws GeneralSecurityException {
      // The key format needs no further checks.
    }

    @Override
    public final Object createKey(SerializableMessage keyProto2)
        throws GeneralSecurityException {
      ProtoMessage13 keyFormat = (ProtoMessage13) keyProto2;
      MessageBuilderBase builder =
          (ProtoBuilder7) CustomerKeyProto.DEFAULT_INSTANCE.newBuilder();

      // Before each write, a builder marked as built gets ensureMutable called and its flag reset,
      // so its instance can be changed.
      if ( builder.isBuilt ) {
        builder.ensureMutable();
        builder.isBuilt = false;
      }

      CustomerKeyProto.setKeyData(
          (CustomerKeyProto) builder.instance, keyFormat);
      if (builder.isBuilt) {
        builder.ensureMutable();
        builder.isBuilt = false;
      }
      ((CustomerKeyProto) builder.instance).bitField = 0;

      return (CustomerKeyProto) builder.build();
    }

    @Override
    public final SerializableMessage parseKey(ByteString diskState)
        throws InvalidProtocolBufferException {
      ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
      return (ProtoMessage13) ProtoMessage6.parseFromStream(
          ProtoMessage13.DEFAULT_INSTANCE, diskState, registry);
    }
  }
