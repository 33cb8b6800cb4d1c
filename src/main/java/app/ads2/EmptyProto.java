package app.ads2;

public final class EmptyProto extends ProtoMessage6<EmptyProto, EmptyProtoBuilder> implements ResponseSource {

    public static final EmptyProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EmptyProto();
        ProtoMessage6.defaultInstances.put(EmptyProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 0x1:
                return (byte) 0x1;
            case 0x3: {
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            }
            case 0x4:
                return new EmptyProto();
            case 0x5:
                return new EmptyProtoBuilder();
            case 0x6: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }
}
