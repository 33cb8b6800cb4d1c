/*
 * Message holding a list of ProtoMessage8 items, a description string and a version number. Its
 * static block creates the single default instance and registers it in ProtoMessage6's shared map.
 * dynamicMethod answers the base class's numbered requests with flags, schema, new objects or that
 * default.
 */
package app.ads2;

public final class ProtoRequest extends ProtoMessage6<ProtoRequest, ProtoRequestBuilder> implements ResponseSource {
    public int bitField;
    public ProtoList<ProtoMessage8> items = (ProtoList<ProtoMessage8>) (ProtoList) ProtoLists.EMPTY_LIST;
    public String description = "";
    public int version = 0;

    static {
        ProtoRequest protobuf = new ProtoRequest();
        DEFAULT_INSTANCE = protobuf;
        ProtoMessage6.defaultInstances.put(ProtoRequest.class, protobuf);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // method is 1-based. Method 1 gives the byte 1, 3 the message schema, 4 a new message, 5 a
        // new builder and 6 the default instance; 2 and any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoMessage8.class, "", NonNullChecker.instance});
            case 3:
                return new ProtoRequest();
            case 4:
                return new ProtoRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final ProtoRequest DEFAULT_INSTANCE;
}
