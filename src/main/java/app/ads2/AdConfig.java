/*
 * Holds one message's settings fields, with cacheSize_ starting at 1000 and the rest at zero or
 * null. The static block makes a single default instance and registers it in ProtoMessage6's
 * shared map under this class. dynamicMethod answers the base class's numbered requests with a
 * marker byte, message info, new instances or that default.
 */
package app.ads2;

public final class AdConfig extends ProtoMessage6<AdConfig, AdConfigBuilder4> implements ResponseSource {
    public int bitField0;
    public int cacheSize_ = 1000;

    public int maxCount_;

    public int intervalMs_;

    public long startTime_;

    public SubConfig subConfig_;

    public int timeoutMs_;

    public static final AdConfig DEFAULT_INSTANCE;

    static {
        AdConfig adConfig = new AdConfig();
        DEFAULT_INSTANCE = adConfig;
        ProtoMessage6.defaultInstances.put(AdConfig.class, adConfig);
    }

    @Override
    public final Object dynamicMethod(
            int methodToInvoke, Object arg0, Object arg1) {
        // Codes are shifted down by one: code 1 returns the byte 1, 3 the message info, 4 a new
        // empty message, 5 a new builder and 6 the shared default. Code 2 and any unlisted code
        // fall through to null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", FieldVerifier.INSTANCE, "", "", "", "", ""};
                String info =
                        "";
                return new MessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new AdConfig();
            case 4:
                return new AdConfigBuilder4();
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
