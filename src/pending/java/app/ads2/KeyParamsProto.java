package app.ads2;

/** The key data message of a keyset entry ({@link KeyTemplateProto#params}). */
public final class KeyParamsProto extends ProtoMessage6<KeyParamsProto, KeyParamsProtoBuilder> implements ResponseSource {

    public static final KeyParamsProto DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new KeyParamsProto();
        ProtoMessage6.defaultInstances.put(KeyParamsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 0x1:
                return (byte) 0x1;
            case 0x3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 0x4:
                return new KeyParamsProto();
            case 0x5:
                return new KeyParamsProtoBuilder();
            case 0x6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
