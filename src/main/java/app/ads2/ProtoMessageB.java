/*
 * Lite message with three fields that answers numbered dynamicMethod requests from ProtoMessage6
 * and registers its default instance in the shared defaultInstances map when the class loads.
 */
package app.ads2;

public final class ProtoMessageB extends ProtoMessage6<ProtoMessageB, MessageBuilderBeta> implements ResponseSource {
    public int flag;
    public int len;
    public static final ProtoMessageB DEFAULT_INSTANCE;
    public ProtoMessage11 group;

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Example: method 3 becomes case 2 and returns a MessageInfo over DEFAULT_INSTANCE with a
        // three-entry object array; method 4 gives a new message and method 5 a
        // MessageBuilderBeta, while method 2 and unknown values return null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageB();
            case 4:
                return new MessageBuilderBeta();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // The instance is assigned to DEFAULT_INSTANCE before it is put in the map, so both refer
        // to one object.
        ProtoMessageB instance = new ProtoMessageB();
        DEFAULT_INSTANCE = instance;
        ProtoMessage6.defaultInstances.put(ProtoMessageB.class, instance);
    }
}
