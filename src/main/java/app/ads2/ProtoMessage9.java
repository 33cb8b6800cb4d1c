/*
 * Message type with a version and two byte-string fields. Its single default instance is
 * registered in ProtoMessage6.defaultInstances when the class loads. dynamicMethod answers
 * operation codes by returning that instance, new instances or builders, or the initialization
 * state.
 */
package app.ads2;

public final class ProtoMessage9 extends ProtoMessage6<ProtoMessage9, MessageBuilder5> implements ResponseSource {
    public static final ProtoMessage9 defaultInstance;
    public byte initialized = 2;
    public int version;
    public ByteString payload;
    /**
     * payload and bytes both start as ByteString.EMPTY.
     */
    public ByteString bytes = payload = ByteString.EMPTY;

    static {
        ProtoMessage9 instance = new ProtoMessage9();
        defaultInstance = instance;

        ProtoMessage6.defaultInstances.put(ProtoMessage9.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are shifted down by one. Code 1 returns the cached initialized byte. An unlisted
        // code such as 2 stores 0 or 1 there, depending on whether obj is null.
        switch (i - 1) {
            case 0:
                return initialized;
            case 2:
                Object[] objects = {"", "", ""};
                ProtoMessage9 instance = defaultInstance;
                return new MessageInfo(instance, "", objects);
            case 3:
                return new ProtoMessage9();
            case 4:
                return new MessageBuilder5(null);
            case 5:
                return defaultInstance;
            default:
                initialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
