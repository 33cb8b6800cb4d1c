/*
 * A message with no fields. Its dynamicMethod answers by number: 1 gives byte 1, 3 empty message
 * info, 4 a new message, 5 a new builder and 6 the shared default; any other number gives null.
 */
package app.ads2;

public final class PayloadMessage extends ProtoMessage6<PayloadMessage, PayloadBuilder> implements ResponseSource {
    public static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();

    static {
        // Puts the default into the base class's shared map, keyed by this class.
        ProtoMessage6.defaultInstances.put(PayloadMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PayloadMessage();
            case 4:
                return new PayloadBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
