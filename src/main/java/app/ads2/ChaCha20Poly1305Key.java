/*
 * Holds a ChaCha20-Poly1305 key message with a version and a key value. dynamicMethod answers the
 * message runtime's requests by a numeric code. The static block creates the shared default
 * instance and registers it in ProtoMessage6.defaultInstances under this class, where parsing and
 * new builders start from.
 */
package app.ads2;

/** The ChaCha20-Poly1305 AEAD key: version and 32-byte key value. */
public final class ChaCha20Poly1305Key extends ProtoMessage6<ChaCha20Poly1305Key, ListBuilder> implements ResponseSource {
    public static final ChaCha20Poly1305Key DEFAULT_INSTANCE;
    public int version;
    public ByteString keyValue = ByteString.EMPTY;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are shifted down by one. For example, i = 4 lands on case 3 and yields a new empty
        // key, and i = 6 lands on case 5 and yields the default instance. Codes with no case
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ChaCha20Poly1305Key();
            case 4:
                return new ListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ChaCha20Poly1305Key key = new ChaCha20Poly1305Key();
        DEFAULT_INSTANCE = key;
        ProtoMessage6.defaultInstances.put(ChaCha20Poly1305Key.class, key);
    }
}
