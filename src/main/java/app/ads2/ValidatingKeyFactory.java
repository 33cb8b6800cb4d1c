/*
 * Key factory for ProtoStringMessage formats. createKey wraps the format in a new ConfigProto2
 * built from the default instance's builder, and parseKey reads a ProtoStringMessage from bytes.
 */
package app.ads2;

import java.security.GeneralSecurityException;

public final class ValidatingKeyFactory extends KeyFactoryBase {

    public ValidatingKeyFactory(final KmsAeadKeyManager keyManager, final Class keyFormatClass) {
        super(keyFormatClass);
    }

    @Override
    public final void validateKey(final SerializableMessage keyFormat) throws GeneralSecurityException {
        final ProtoStringMessage format = (ProtoStringMessage) keyFormat;
    }

    @Override
    public final Object createKey(final SerializableMessage keyFormat) throws GeneralSecurityException {
        // A keyFormat that is not a ProtoStringMessage fails here with ClassCastException.
        final ProtoStringMessage format = (ProtoStringMessage) keyFormat;
        final MessageBuilderBase<ConfigProto2, ?> builder = ConfigProto2.DEFAULT_INSTANCE.newBuilder();
        // Copy the message before changing a builder that was already built.
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        builder.instance.config = format;
        // Every field write gets the same copy-on-write guard, so the steps stay correct if
        // reordered.
        if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
        }
        // bitField is forced to 0 regardless of what the builder's instance held.
        builder.instance.bitField = 0;
        return builder.build();
    }

    @Override
    public final SerializableMessage parseKey(final ByteString bytes) throws InvalidProtocolBufferException {
        // With the empty registry no extensions are recognized; malformed bytes raise
        // InvalidProtocolBufferException.
        return (ProtoStringMessage) ProtoMessage6.parseFromStream(ProtoStringMessage.defaultInstance, bytes, ExtensionRegistry.getEmptyRegistry());
    }
}
