package app.config;

/** An audience of an {@link EventBatchProto}. Its fields are not described here: what it holds is kept as unknown fields and written back. */
public final class AudienceDefinition extends GeneratedMessage<AudienceDefinition, ConfigBuilder> implements InstanceFactory {
    public static final AudienceDefinition DEFAULT_INSTANCE;

    static {
        AudienceDefinition message = new AudienceDefinition();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(AudienceDefinition.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0: return (byte) 1;
            // no fields described
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\0", new Object[0]);
            case 3: return new AudienceDefinition();
            case 4: return new ConfigBuilder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
