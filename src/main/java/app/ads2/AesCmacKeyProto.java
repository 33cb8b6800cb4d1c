/*
 * Message for the AES-CMAC key format, with a nested builder and a default instance made and
 * registered at class load.
 */
package app.ads2;

/** The AES-CMAC key format: key size and the tag-size parameters. */
public final class AesCmacKeyProto extends ProtoMessage6<AesCmacKeyProto, AesCmacKeyProto.Builder> implements ResponseSource {
    public static final AesCmacKeyProto DEFAULT_INSTANCE;
    public int keySize;
    public AesGcmSivKeyProto params;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Same dispatch as the key message: 0 gives byte 1, 2 a layout with two entries, 3 a new
        // format, 4 a new builder and 5 the default instance; 1 and any other value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new AesCmacKeyProto();
            case 4:
                return new AesCmacKeyProto.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Builder whose messages start from the shared default format.
     */
    public static final class Builder extends MessageBuilderBase<AesCmacKeyProto, Builder> implements ResponseSource {
        public Builder() {
            super(AesCmacKeyProto.DEFAULT_INSTANCE);
        }
    }

    static {
        AesCmacKeyProto message = new AesCmacKeyProto();
        DEFAULT_INSTANCE = message;
        ProtoMessage6.defaultInstances.put(AesCmacKeyProto.class, message);
    }
}
