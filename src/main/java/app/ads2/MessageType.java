/*
 * A generated message that holds a repeated list of AdsMessage entries. Its default instance is
 * registered in ProtoMessage6.defaultInstances when the class loads. dynamicMethod answers the
 * runtime's numbered requests, and putEntry swaps in a growable list before adding to it.
 */
package app.ads2;

public final class MessageType extends ProtoMessage6<MessageType, MessageBuilder> implements ResponseSource {
    public static final MessageType defaultInstance = new MessageType();
    /**
     * Starts as the shared ProtoLists.EMPTY. putEntry replaces it with a grown copy whenever
     * isMutable reports false.
     */
    public ProtoList<AdsMessage> entries = (ProtoList<AdsMessage>) (ProtoList) ProtoLists.EMPTY;

    static {
        ProtoMessage6.defaultInstances.put(MessageType.class, defaultInstance);
    }

    public static MessageBuilder newBuilder2() {
        return (MessageBuilder) defaultInstance.newBuilder();
    }

    public static void putEntry(MessageType message, AdsMessage entry) {
        // Calling getClass on a null entry throws NullPointerException before the list is touched.
        entry.getClass();
        ProtoList<AdsMessage> current = message.entries;
        if (!current.isMutable()) {
            message.entries = ProtoMessage6.growList(current);
        }
        message.entries.add(entry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers are shifted down by one. 4 gives a new MessageType (the number
        // MessageInfoFactory asks for), 3 the MessageInfo, 5 a builder, 6 the default instance,
        // and 1 the byte 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", AdsMessage.class};
                return new MessageInfo(defaultInstance, "", objects);
            case 3:
                return new MessageType();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
