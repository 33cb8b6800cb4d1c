/*
 * Message type holding an optional AdRequestProto plus a presence bit field. Its shared default
 * instance is registered in a static map at class load so the base class can look it up by class.
 */
package app.ads2;

public final class AdConfigProto extends ProtoMessage6<AdConfigProto, AdConfigBuilder3> implements ResponseSource {
    public static final AdConfigProto DEFAULT_INSTANCE = new AdConfigProto();
    public int bitField;
    public AdRequestProto adConfig;
    public ByteString unknownFields3 = ByteString.EMPTY;
    public ByteString unknownFieldsCopy = ByteString.EMPTY;

    static {
        ProtoMessage6.defaultInstances.put(AdConfigProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Never returns null: when the field is unset, the shared empty default stands in.
     */
    public final AdRequestProto getAdConfig() {
        AdRequestProto adRequestProto = this.adConfig;
        return adRequestProto == null ? AdRequestProto.DEFAULT_INSTANCE : adRequestProto;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are shifted down by one: code 1 gives byte 1, code 3 the message info, code 4 a
        // new instance, code 5 a new builder and code 6 the default; code 2 and any other code
        // give null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new AdConfigProto();
            case 4:
                return new AdConfigBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
