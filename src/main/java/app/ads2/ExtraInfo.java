package app.ads2;

/**
 * ClassDeclaration's extra info: a message no code here reads or writes a field of, so it declares none; parsed
 * fields are kept as unknown fields.
 */
public final class ExtraInfo extends ProtoMessage6<ExtraInfo, ExtraInfo.Builder> implements ResponseSource {
    public static final ExtraInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ExtraInfo();
        defaultInstances.put(ExtraInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExtraInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends MessageBuilderBase<ExtraInfo, Builder> implements ResponseSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
