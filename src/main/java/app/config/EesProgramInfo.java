package app.config;

/** A program of an {@link EventBatchProto}. Its fields are not described here: what it holds is kept as unknown fields and written back. */
public final class EesProgramInfo extends GeneratedMessage<EesProgramInfo, EesProgramInfoBuilder> implements InstanceFactory {
    public static final EesProgramInfo DEFAULT_INSTANCE;

    static {
        EesProgramInfo message = new EesProgramInfo();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(EesProgramInfo.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0: return (byte) 1;
            // no fields described
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\0", new Object[0]);
            case 3: return new EesProgramInfo();
            case 4: return new EesProgramInfoBuilder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
