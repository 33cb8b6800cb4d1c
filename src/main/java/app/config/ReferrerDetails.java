/*
 * Generated-style message with a bit field and two string fields that start empty. dynamicMethod
 * answers numbered operations, and the static block registers the default instance for its class.
 */
package app.config;

public final class ReferrerDetails extends GeneratedMessage<ReferrerDetails, LiteBuilder> implements InstanceFactory {
    public static final ReferrerDetails DEFAULT_INSTANCE = new ReferrerDetails();
    public int bitField;
    public String referrerUrl = "";
    public String referrerClickTime = "";

    // Returns the object for the requested operation index
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers 1 to 6 map to cases 0 to 5: case 2 returns the schema that pairs the
        // encoded layout with the bitField, referrerUrl and referrerClickTime names, and case 3
        // makes a new empty message.
        switch (method - 1) {
            case 0: return Byte.valueOf((byte) 1);
            case 1: return null;
            case 2:
                // field numbers: referrerUrl = 1, referrerClickTime = 2
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\2\0\1\1\2\2\0\0\0\1\u1008\0\2\u1008\1", new Object[]{ "bitField", "referrerUrl", "referrerClickTime" });
            case 3: return new ReferrerDetails();
            case 4: return new LiteBuilder();
            case 5: return ReferrerDetails.DEFAULT_INSTANCE;
            default: return null;
        }
    }

    static {
        DEFAULT_INSTANCES.put(ReferrerDetails.class, DEFAULT_INSTANCE);
    }
}
