/*
 * An empty proto message type with no fields. Its single default instance is put in the shared
 * default map when the class loads, and dynamicMethod answers the runtime's per-type requests.
 */
package app.ads2;

public final class VpMessage extends ProtoMessage6<VpMessage, VpBuilder> implements ResponseSource {
    public static final VpMessage DEFAULT_INSTANCE = new VpMessage();

    static {
        ProtoMessage6.defaultInstances.put(VpMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are keyed by method minus one. Method 2, and any value outside 1 to 6, falls to
        // default and gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new VpMessage();
            case 4:
                return new VpBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
