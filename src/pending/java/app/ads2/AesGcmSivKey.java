package app.ads2;

/** The AES-GCM-SIV key: version, and the key bytes. */
public final class AesGcmSivKey extends ProtoMessage6<AesGcmSivKey, ConfigBuilder3> implements ResponseSource {
    public static final AesGcmSivKey DEFAULT_INSTANCE;
    public int bitField;
    public int version;
    public ByteString keyValue = ByteString.EMPTY;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new AesGcmSivKey();
            case 4:
                return new ConfigBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        AesGcmSivKey message = new AesGcmSivKey();
        DEFAULT_INSTANCE = message;
        ProtoMessage6.defaultInstances.put(AesGcmSivKey.class, message);
    }
}
