/*
 * Message for an ECIES public key: its parameters plus the x and y coordinate bytes. A shared
 * default instance is registered when the class loads, and dynamicMethod answers the base class's
 * numbered requests.
 */
package app.ads2;

/** The ECIES-AEAD-HKDF public key: its parameters and the curve point (x, y). */
public final class EciesPublicKey extends ProtoMessage6<EciesPublicKey, RequestBuilder> implements ResponseSource {
    public static final EciesPublicKey DEFAULT_INSTANCE;
    public int version;
    public SerializedKeyProto params_;
    public ByteString x = ByteString.EMPTY;
    public ByteString y = ByteString.EMPTY;

    /**
     * Unset parameters read as SerializedKeyProto's default instance rather than null.
     */
    public final SerializedKeyProto getParams() {
        SerializedKeyProto params = this.params_;
        return params == null ? SerializedKeyProto.DEFAULT_INSTANCE : params;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is shifted down by one. Code 1 gives the byte 1, 3 the message info, 4 a new
        // message, 5 a new RequestBuilder and 6 the default instance; every other code, 2
        // included, gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new EciesPublicKey();
            case 4:
                return new RequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        EciesPublicKey key = new EciesPublicKey();
        DEFAULT_INSTANCE = key;
        ProtoMessage6.defaultInstances.put(EciesPublicKey.class, key);
    }
}
