/*
 * Protobuf-lite style message with a single int version field; it registers its default instance
 * when the class loads.
 */
package app.ads2;

public final class AesSivKey extends ProtoMessage6<AesSivKey, AesSivKeyBuilder> implements ResponseSource {
    public static final AesSivKey DEFAULT_INSTANCE = new AesSivKey();
    public int keyVersion_;

    static {
        ProtoMessage6.defaultInstances.put(AesSivKey.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // i - 1 picks the operation: i = 5 yields a new builder, i = 1 yields byte 1, and any
        // unlisted code yields null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = new Object[]{""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AesSivKey();
            case 4:
                return new AesSivKeyBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
