/*
 * Message type with two int fields that answers the message runtime through dynamicMethod. Code 4
 * gives a new instance, 5 a MessageBuilder3, 6 the shared default, 3 message info and 1 the byte
 * 1; any other code gives null.
 */
package app.ads2;

public final class ProtoMessage3 extends ProtoMessage6<ProtoMessage3, MessageBuilder3> implements ResponseSource {

    public static final ProtoMessage3 DEFAULT_INSTANCE;
    public int bitField;
    public int version;

    static {
        // The default is built and registered once at class load, so the runtime can look it up by
        // class.
        DEFAULT_INSTANCE = new ProtoMessage3();
        ProtoMessage6.defaultInstances.put(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 0x1:
                return (byte) 0x1;
            case 0x3: {
                Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = "";
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 0x4:
                return new ProtoMessage3();
            case 0x5:
                return new MessageBuilder3();
            case 0x6: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }
}
