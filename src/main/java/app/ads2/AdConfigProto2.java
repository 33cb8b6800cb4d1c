/*
 * Message type holding a bit field, an extras byte string and a nested settings message, with one
 * shared default instance built at class load and registered in the inherited defaultInstances map
 * for lookup by class.
 */
package app.ads2;

public final class AdConfigProto2 extends ProtoMessage6<AdConfigProto2, AdConfigProto2Builder> implements ResponseSource {
    public static final AdConfigProto2 DEFAULT_INSTANCE;
    public int bitField;
    public ByteString extras = ByteString.EMPTY;
    public SignalSettings settings;

    static {
        AdConfigProto2 AdConfigProto2 = new AdConfigProto2();
        DEFAULT_INSTANCE = AdConfigProto2;
        defaultInstances.put(AdConfigProto2.class, AdConfigProto2);
    }

    @Override
    public final Object dynamicMethod(int computationOp, Object arg0, Object arg1) {
        // Codes are shifted down by one, so computationOp 4 reaches case 3 and yields a fresh
        // empty message; codes with no case, such as 2, return null.
        switch (computationOp - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new AdConfigProto2();
            case 4:
                return new AdConfigProto2Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
