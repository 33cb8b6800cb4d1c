/*
 * Message type with one shared default instance, put in ProtoMessage6's map of defaults under its
 * class, and fixed answers to numbered requests.
 */
package app.ads2;

/** The configuration message that ProtoMessage carries. */
public final class ProtoMessageLite extends ProtoMessage6<ProtoMessageLite, DefaultMessageBuilder> implements ResponseSource {
    public static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();

    static {
        ProtoMessage6.defaultInstances.put(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 1 gives (byte) 1, 3 an empty MessageInfo, 4 a new message, 5 a new
        // DefaultMessageBuilder, 6 the default; others give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new DefaultMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
