/*
 * Protobuf-style message with mode and flags ints and a presence bit field. Its DEFAULT instance
 * is put into the shared default-instance table when the class loads.
 */
package app.ads2;

public final class EncodedParamsProto extends ProtoMessage6<EncodedParamsProto, ItemBuilder> implements ResponseSource {
    public static final EncodedParamsProto DEFAULT = new EncodedParamsProto();
    public int bitField0;
    public int flags = 0;
    public int mode = 0;

    static {
        ProtoMessage6.defaultInstances.put(EncodedParamsProto.class, DEFAULT);
    }

    /**
     * Stores the network type's numeric value and sets bit 0 of bitField0, so the mode counts as
     * explicitly set.
     */
    public static void setMode(EncodedParamsProto message, NetworkType networkType) {
        message.mode = networkType.value;
        message.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // This follows the same shifted code table as the other messages here. Code 3 gives schema
        // info with two value verifiers, 4 a new message, 5 a builder and 6 DEFAULT; any other
        // code gives null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(DEFAULT, "", new Object[]{"", "", NetworkTypeVerifier.INSTANCE, "", KnownValueChecker.INSTANCE});
            case 3:
                return new EncodedParamsProto();
            case 4:
                return new ItemBuilder(null);
            case 5:
                return DEFAULT;
            default:
                return null;
        }
    }
}
