/*
 * Protobuf-lite style message holding an optional key format; the static block registers the
 * default instance so it can be looked up by class.
 */
package app.ads2;

public final class AesGcmKey extends ProtoMessage6<AesGcmKey, AesGcmKeyMessageBuilder> implements ResponseSource {
    public static final AesGcmKey DEFAULT_INSTANCE = new AesGcmKey();
    public SerializedKeyProto keyFormat_;

    static {
        ProtoMessage6.defaultInstances.put(AesGcmKey.class, DEFAULT_INSTANCE);
    }

    public final SerializedKeyProto getKeyFormat() {
        SerializedKeyProto serializedKeyProto = this.keyFormat_;
        // An unset field reads as the shared default instance, never as null.
        return serializedKeyProto == null ? SerializedKeyProto.DEFAULT_INSTANCE : serializedKeyProto;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Operation codes are 1-based: i = 4 reaches case 3 and returns a new empty message, i = 6
        // returns the shared default, and unlisted codes return null.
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
                return new AesGcmKey();
            case 4:
                return new AesGcmKeyMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
