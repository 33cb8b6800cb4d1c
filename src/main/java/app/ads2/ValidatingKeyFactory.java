package app.ads2;

import java.security.GeneralSecurityException;

public final class ValidatingKeyFactory extends KeyFactoryBase {

    /**
     * Only keyFormatClass reaches the base class; keyManager is not kept.
     */
    public ValidatingKeyFactory(final KmsAeadKeyManager keyManager, final Class keyFormatClass) {
        super(keyFormatClass);
    }

    @Override
    public final void validateKey(final SerializableMessage keyFormat) throws GeneralSecurityException {
        final ProtoStringMessage format = (ProtoStringMessage) keyFormat;
    }

    @Override
    public final Object createKey(final SerializableMessage keyFormat) throws GeneralSecurityException {
        final ProtoStringMessage format = (ProtoStringMessage) keyFormat;
        final MessageBuilderBase<KmsAeadKey1, ?> builder = KmsAeadKey1.defaultInstance.newBuilder();
        // Copy the message before changing a builder that was already built.
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        KmsAeadKey1.setConfig(builder.instance, format);
        // The guard is repeated before the next write so the version field is never set on a built
        // message.
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        // Every key this factory creates has version 0.
        builder.instance.version = 0;
        return builder.build();
    }

    @Override
    public final SerializableMessage parseKey(final ProtoBytes bytes) throws ProtoParseException {
        // Parsing uses an empty registry, so no extensions are resolved.
        return (ProtoStringMessage) ProtoMessage6.parseFromStream(ProtoStringMessage.defaultInstance, bytes, ProtoRegistry.getEmpty());
    }
}
