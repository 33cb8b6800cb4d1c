/*
 * Protobuf-lite style message with one string field, text_, which starts empty; the class
 * registers its default instance when it loads.
 */
package app.ads2;

public final class ProtoStringMessage extends ProtoMessage6<ProtoStringMessage, MessageBuilderGamma> implements ResponseSource {
    public static final ProtoStringMessage defaultInstance = new ProtoStringMessage();
    public String text_ = "";

    static {
        ProtoMessage6.defaultInstances.put(ProtoStringMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(defaultInstance, "", new Object[]{""});
            case 3:
                return new ProtoStringMessage();
            case 4:
                return new MessageBuilderGamma();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
