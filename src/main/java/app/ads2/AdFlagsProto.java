/*
 * Message type with a bit field and a single flags byte string, sharing one default instance that
 * the static block registers under its class.
 */
package app.ads2;

public final class AdFlagsProto extends ProtoMessage6<AdFlagsProto, AdFlagsProtoBuilder> implements ResponseSource {
    public static final AdFlagsProto DEFAULT_INSTANCE;
    public int bitField;
    public ByteString flags = ByteString.EMPTY;

    static {
        AdFlagsProto AdFlagsProto = new AdFlagsProto();
        DEFAULT_INSTANCE = AdFlagsProto;
        defaultInstances.put(AdFlagsProto.class, AdFlagsProto);
    }

    @Override
    public final Object dynamicMethod(int computationOp, Object arg0, Object arg1) {
        // computationOp 6 becomes case 5 and returns the shared instance, while 5 returns a new
        // builder; unmatched codes give null.
        switch (computationOp - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new AdFlagsProto();
            case 4:
                return new AdFlagsProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
