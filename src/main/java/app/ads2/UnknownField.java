package app.ads2;

/**
 * An entry of AdSignalsMessage's last repeated field. No caller reads or sets its fields, so it
 * declares none: what the wire holds for it stays unread.
 */
public final class UnknownField extends ProtoMessage6<UnknownField, UnknownFieldBuilder> implements ResponseSource {
    public static final UnknownField DEFAULT_INSTANCE;

    static {
        UnknownField message = new UnknownField();
        DEFAULT_INSTANCE = message;
        ProtoMessage6.defaultInstances.put(UnknownField.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new UnknownField();
            case 4:
                return new UnknownFieldBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
