package app.ads2;

/** The AES-GCM-SIV key message: version and key bytes; built through ConfigBuilder3. */
public final class AesGcmSivKey extends ProtoMessage6<AesGcmSivKey, ConfigBuilder3> implements ResponseSource {
    public static final AesGcmSivKey DEFAULT_INSTANCE;
    public int version;
    public ByteString keyValue = ByteString.EMPTY;

    static {
        DEFAULT_INSTANCE = new AesGcmSivKey();
        ProtoMessage6.defaultInstances.put(AesGcmSivKey.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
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
}
