/*
 * Defines a protobuf-lite style message holding a sub-message and a string. A static block
 * registers its default instance in the shared class-to-default map, and dynamicMethod serves the
 * parts that generic message code asks for, such as new instances, builders and the default
 * instance.
 */
package app.ads2;

public final class ProtoMessage13 extends ProtoMessage6<ProtoMessage13, ProtoWrapper> implements ResponseSource {
    public static final ProtoMessage13 DEFAULT_INSTANCE = new ProtoMessage13();
    public ProtoMessage2 subMessage;
    /**
     * The string field starts as "" so that it is never null on a new instance.
     */
    public String value = "";

    static {
        // The default instance is registered as soon as the class loads, so generic lookups by
        // class can find it.
        ProtoMessage6.defaultInstances.put(ProtoMessage13.class, DEFAULT_INSTANCE);
    }

    public ProtoMessage13() {
    }

    // Returns the object requested by the method code; unknown codes yield null.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                // Code 1 gives the byte value 1.
                return (byte) 1;
            case 3:
                // Code 3 builds the message schema on top of the default instance.
                Object[] objects = {"", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                // Code 4 creates a fresh mutable instance, code 5 a builder, and code 6 the shared
                // default.
                return new ProtoMessage13();
            case 5:
                return new ProtoWrapper();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
