/*
 * Message type with a bit field, a description string and a byte payload. It registers itself as
 * its type's default instance when the class loads.
 */
package app.ads2;

public final class ProtoMessage2 extends ProtoMessage6<ProtoMessage2, ProtoBuilder> implements ResponseSource {
    public static final ProtoMessage2 DEFAULT_INSTANCE;
    public int bitField;
    public String description = "";
    public ByteString payload = ByteString.EMPTY;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is one-based. 1 gives the initialization marker, 3 the message info, 4 a
        // new message, 5 a builder and 6 the default instance. Any other value, such as 2, gives
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessage2 protoMessage = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage;
        ProtoMessage6.defaultInstances.put(ProtoMessage2.class, protoMessage);
    }
}
