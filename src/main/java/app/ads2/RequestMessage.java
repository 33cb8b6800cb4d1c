package app.ads2;

/** The key format of the AES-EAX key manager: key size and parameters (IV size); built through RequestBuilder2. */
public final class RequestMessage extends ProtoMessage6<RequestMessage, RequestBuilder2> implements ResponseSource {

    public static final RequestMessage DEFAULT_INSTANCE;

    public int keySize;

    public AesSivKey params;

    static {
        DEFAULT_INSTANCE = new RequestMessage();
        ProtoMessage6.defaultInstances.put(RequestMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 0x1:
                return (byte) 0x1;
            case 0x3:
                return new MessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 0x4:
                return new RequestMessage();
            case 0x5:
                return new RequestBuilder2();
            case 0x6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final AesSivKey getParams() {
        return this.params == null ? AesSivKey.DEFAULT_INSTANCE : this.params;
    }
}
