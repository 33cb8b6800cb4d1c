package app.ads2;

/**
 * Protobuf message with a bit field and one int value. dynamicMethod answers the runtime's
 * requests by index, and the shared default instance is registered by class when the class loads.
 */
public final class ProtoMessage11 extends ProtoMessage6<ProtoMessage11, ItemBuilder2> implements ResponseSource {
    public static final ProtoMessage11 defaultInstance = new ProtoMessage11();
    public int bitField;
    public int value;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Indexes are offset by one: 1 reports initialized as 1, 3 builds message info, 4 a new
        // message, 5 a new builder, 6 the default; 2 and others return null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new MessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage11();
            case 4:
                return new ItemBuilder2();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    static {
        // Registering at class initialization lets lookups by class find the default as soon as
        // the class is loaded.
        ProtoMessage6.defaultInstances.put(ProtoMessage11.class, defaultInstance);
    }
}
