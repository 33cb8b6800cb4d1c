/*
 * Message with one int version field; its shared default instance is created and registered with
 * ProtoMessage6 when the class loads.
 */
package app.ads2;

public final class AesGcmSivKeyProto extends ProtoMessage6<AesGcmSivKeyProto, ProtoBuilder2> implements ResponseSource {
    public static final AesGcmSivKeyProto DEFAULT_INSTANCE;
    public int version_;

    /**
     * Dispatches on i: 1 returns byte 1, 3 the MessageInfo over the default instance, 4 a new
     * message, 5 a new ProtoBuilder2 and 6 the default instance; 2 and any other value return
     * null.
     */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new AesGcmSivKeyProto();
            case 4:
                return new ProtoBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        AesGcmSivKeyProto aesGcmSivKeyProto = new AesGcmSivKeyProto();
        DEFAULT_INSTANCE = aesGcmSivKeyProto;
        // Registration makes the default instance retrievable by class from
        // ProtoMessage6.defaultInstances.
        ProtoMessage6.defaultInstances.put(AesGcmSivKeyProto.class, aesGcmSivKeyProto);
    }
}
