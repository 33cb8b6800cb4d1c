/*
 * Message type with a list of ProtoItem, three byte-string fields, a nested configuration, a count
 * and a bit field. Generic message code reaches it through dynamicMethod, which maps method codes
 * to its default instance, builder, new instance, schema info and the memoized initialization
 * flag.
 */
package app.ads2;

public final class ProtoMessage extends ProtoMessage6<ProtoMessage, ProtoMessageBuilder> implements ResponseSource {
    public static final ProtoMessage DEFAULT_INSTANCE;
    public ProtoList<ProtoItem> items;
    public byte memoizedIsInitialized;
    public ByteString valueBytes;
    public ByteString extraBytes;
    public ByteString keyBytes;
    public ProtoMessageLite configuration;

    public int count;
    public int bitField0;

    public ProtoMessage() {
        // The value 2 marks the initialization state as not yet computed, different from the 0 or
        // 1 stored by dynamicMethod.
        memoizedIsInitialized = 2;
        items = (ProtoList<ProtoItem>) (ProtoList) ProtoLists.EMPTY;
        ByteString byteData = ByteString.EMPTY;
        keyBytes = byteData;
        valueBytes = byteData;
        extraBytes = byteData;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The switch is on method - 1. For example, method 5 reaches case 4 and returns a new
        // builder, and method 6 returns DEFAULT_INSTANCE.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objectArray = new Object[]{"", "", "", ProtoItem.class, "", "", "", ""};
                String s = "";
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, s, objectArray);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Codes not listed, such as 2, store 1 when arg0 is non-null and 0 when it is
                // null, then return null.
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        // The default instance is registered in ProtoMessage6.defaultInstances when the class
        // loads, so lookups by class find it before any message is built.
        DEFAULT_INSTANCE = new ProtoMessage();
        ProtoMessage6.defaultInstances.put(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
