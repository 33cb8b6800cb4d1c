/*
 * A generated-style message type with a bit field and a name string that answers its base class's
 * dynamicMethod requests by number. The static block registers the shared default instance with
 * ProtoMessage6 when the class loads.
 */
package app.ads2;

public final class ProtoMessage4 extends ProtoMessage6<ProtoMessage4, KeysetBuilder>
        implements ResponseSource {

    public static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    public int bitField;
    public String name = "";

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Requests are numbered from 1. Request 1 returns byte 1, 3 builds the MessageInfo, 4
        // makes a new message, 5 a new KeysetBuilder, and 6 returns the default instance. Any
        // other number returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objects = {
                    "", ""
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new KeysetBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ProtoMessage6.defaultInstances.put(ProtoMessage4.class, DEFAULT_INSTANCE);
    }
}
