package app.ads2;

/** A message with no fields of its own read here; built through IqBuilder. */
public final class IqMessage extends ProtoMessage6<IqMessage, IqBuilder> implements ResponseSource {

    public static final IqMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new IqMessage();
        ProtoMessage6.defaultInstances.put(IqMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 0x1:
                return (byte) 0x1;
            case 0x3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 0x4:
                return new IqMessage();
            case 0x5:
                return new IqBuilder();
            case 0x6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
