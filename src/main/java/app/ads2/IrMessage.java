package app.ads2;

/** A message with no fields of its own read here; built through IrBuilder. */
public final class IrMessage extends ProtoMessage6<IrMessage, IrBuilder> implements ResponseSource {

    public static final IrMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new IrMessage();
        ProtoMessage6.defaultInstances.put(IrMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 0x1:
                return (byte) 0x1;
            case 0x3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 0x4:
                return new IrMessage();
            case 0x5:
                return new IrBuilder();
            case 0x6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
