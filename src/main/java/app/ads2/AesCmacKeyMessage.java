/*
 * Message for an AES-CMAC key, with a shared default instance made and registered at class load.
 */
package app.ads2;

/** The AES-CMAC key: version, 32-byte key value and the tag-size parameters. */
public final class AesCmacKeyMessage extends ProtoMessage6<AesCmacKeyMessage, AesCmacKeyBuilder> implements ResponseSource {
    public static final AesCmacKeyMessage DEFAULT_INSTANCE;
    public int version;
    public ByteString keyValue = ByteString.EMPTY;
    public AesGcmSivKeyProto params;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i - 1: 0 answers byte 1, 2 the message layout, 3 a new message, 4 a new
        // builder and 5 the default instance; 1 and any other value give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new AesCmacKeyMessage();
            case 4:
                return new AesCmacKeyBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        AesCmacKeyMessage message = new AesCmacKeyMessage();
        DEFAULT_INSTANCE = message;
        // Registers the default instance in ProtoMessage6.defaultInstances, keyed by this class.
        ProtoMessage6.defaultInstances.put(AesCmacKeyMessage.class, message);
    }
}
