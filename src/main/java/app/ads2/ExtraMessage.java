package app.ads2;

/**
 * AdsMessage's extra sub-message: a message no code here reads or writes a field of, so it declares none; parsed
 * fields are kept as unknown fields.
 */
public final class ExtraMessage extends ProtoMessage6<ExtraMessage, ExtraMessage.Builder> implements ResponseSource {
    public static final ExtraMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ExtraMessage();
        defaultInstances.put(ExtraMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExtraMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends MessageBuilderBase<ExtraMessage, Builder> implements ResponseSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
