package app.config;

/** A filter's index with the timestamp that goes with it; the entries of a ParamListProto. */
public final class ContainerMessage extends GeneratedMessage<ContainerMessage, ContainerBuilder> implements InstanceFactory {
    public static final ContainerMessage DEFAULT_INSTANCE;
    /** 1 index, 2 timestamp. */
    public int bitField;
    public int index;
    public long timestamp;

    static {
        ContainerMessage message = new ContainerMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(ContainerMessage.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0: return (byte) 1;
            // index = 1 (int32), timestamp = 2 (int64), each with its presence bit
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\2\0\1\1\2\2\0\0\0\1\u1004\0\2\u1002\1",
                    new Object[] {"bitField", "index", "timestamp"});
            case 3: return new ContainerMessage();
            case 4: return new ContainerBuilder(null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
