package app.ads2;

/** A message with no fields of its own read here; built through ResponseBuilder. */
public final class ResponseMessage extends ProtoMessage6<ResponseMessage, ResponseBuilder> implements ResponseSource {

    public static final ResponseMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ResponseMessage();
        ProtoMessage6.defaultInstances.put(ResponseMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 0x1:
                return (byte) 0x1;
            case 0x3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 0x4:
                return new ResponseMessage();
            case 0x5:
                return new ResponseBuilder();
            case 0x6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
