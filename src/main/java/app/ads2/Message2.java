/*
 * Protobuf-style message holding a repeated list of KeyTemplateProto items. Its default instance
 * is created and registered when the class loads, and dynamicMethod answers the base class's
 * requests by numeric code.
 */
package app.ads2;

public final class Message2 extends ProtoMessage6<Message2, Builder2> implements ResponseSource {
    public static final Message2 DEFAULT_INSTANCE;
    public int bitField0;
    /**
     * Starts as the shared empty list.
     */
    public ProtoList<KeyTemplateProto> items = (ProtoList<KeyTemplateProto>) (ProtoList) ProtoLists.EMPTY_LIST;

    static {
        Message2 message = new Message2();
        DEFAULT_INSTANCE = message;
        ProtoMessage6.defaultInstances.put(Message2.class, message);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are shifted down by one. For example, code 4 becomes case 3 and yields a new
        // Message2, and code 6 yields the default instance. Code 2 and unknown codes return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", KeyTemplateProto.class});
            case 3:
                return new Message2();
            case 4:
                return new Builder2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
