/*
 * Protobuf-style message with a timestamp, a name, an enabled flag and a bit field; dynamicMethod
 * answers the base class's requests by number.
 */
package app.ads2;

public final class ProtoPayload extends ProtoMessage6<ProtoPayload, ProtoBuilder4> implements ResponseSource {
    public long timestamp;
    public String name = "";
    public boolean enabled;
    public int bitField;
    public static final ProtoPayload DEFAULT_INSTANCE = new ProtoPayload();

    @Override
    public final Object dynamicMethod(int method,Object arg1,Object arg2) {
        // The numbers are shifted by one: method 1 gives the byte 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the shared default, while 2 and any other number give null.
        switch(method - 1) {
            case 0:
                return Byte.valueOf((byte)1);
            case 2:
                Object[] objects = {"","","",""};
                return new MessageInfo(DEFAULT_INSTANCE,"",objects);
            case 3:
               return new ProtoPayload();
            case 4:
                return new ProtoBuilder4(null);
            case 5:
               return DEFAULT_INSTANCE;
            default:
               return null;
        }
    }

    static {
        // Registers the default instance with the base class when the class loads.
        ProtoMessage6.defaultInstances.put(ProtoPayload.class, DEFAULT_INSTANCE);
    }
}
