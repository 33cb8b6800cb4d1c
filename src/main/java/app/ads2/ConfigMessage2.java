/*
 * Holds an ad config request as a message object in which each message-valued field has a static
 * setter that rejects null and sets that field's own bit in bitField. The static block registers
 * the default instance with ProtoMessage6 so the runtime can look it up by class. dynamicMethod
 * answers the runtime's numbered requests for the schema, new instances, builders and that
 * default.
 */
package app.ads2;

public final class ConfigMessage2 extends ProtoMessage6<ConfigMessage2, ConfigMessage2Builder> implements ResponseSource {
    public static final ConfigMessage2 defaultInstance = new ConfigMessage2();
    /**
     * Presence mask, set by the setters: 2 for sdkVersion, 32 for sessionInfo, 256 for clientInfo,
     * 512 for deviceInfo, 1024 for requestInfo and 2048 for appInfo.
     */
    public int bitField;
    public int version;
    public int flags;
    public MessageMetadata header;
    public AdConfigMessage2 sessionInfo;
    public ProtoSettingsMessage bounds;
    public EncodedParamsProto stats;
    public AdSignalsMessage clientInfo;
    public AdSignalsMessage2 deviceInfo;
    public ProtoMessage5 requestInfo;
    public MessageType appInfo;
    public String sdkVersion = "";
    public int retryLimit;
    public LongValueSource entries;

    static {
        ProtoMessage6.defaultInstances.put(ConfigMessage2.class, defaultInstance);
    }

    public static void setSdkVersion(
            ConfigMessage2 message, String sdkVersion) {
        // getClass throws NullPointerException on a null argument, before any field or bit
        // changes; each setter here uses the same guard.
        sdkVersion.getClass();
        message.bitField |= 2;
        message.sdkVersion = sdkVersion;
    }

    /**
     * Resets entries to the shared empty list and, unlike the setters, leaves bitField unchanged.
     */
    public static void clearEntries(
            ConfigMessage2 builder) {
        builder.entries = LongValueList.EMPTY;
    }

    public static void setSessionInfo(
            ConfigMessage2 message, AdConfigMessage2 sessionInfo) {
        sessionInfo.getClass();
        message.sessionInfo = sessionInfo;
        message.bitField |= 32;
    }

    public static void setClientInfo(
            ConfigMessage2 message, AdSignalsMessage value) {
        value.getClass();
        message.clientInfo = value;
        message.bitField |= 256;
    }

    public static void setDeviceInfo(
            ConfigMessage2 message, AdSignalsMessage2 deviceInfo) {
        deviceInfo.getClass();
        message.deviceInfo = deviceInfo;
        message.bitField |= 512;
    }

    public static void setRequestInfo(
            ConfigMessage2 message, ProtoMessage5 requestInfo) {
        requestInfo.getClass();
        message.requestInfo = requestInfo;
        message.bitField |= 1024;
    }

    public static void setAppInfo(
            ConfigMessage2 message, MessageType appInfo) {
        appInfo.getClass();
        message.appInfo = appInfo;
        message.bitField |= 2048;
    }

    /**
     * retryLimit starts at 1000 and entries at the shared empty list; the other numeric and
     * message fields keep Java defaults.
     */
    public ConfigMessage2() {
        this.retryLimit = 1000;
        this.entries = LongValueList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers are shifted down by one, so method 1 hits case 0 and method 3 the schema
        // case; method 2 and any unmatched number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                // Schema description used by the runtime to build the message info
                Object[] objects = new Object[]{"", "", "", "", "", ConfigEnumVerifier.INSTANCE, "", "", "", "", "", "",
                        "", "", ""};
                ConfigMessage2 defaultInstance = ConfigMessage2.defaultInstance;
                return new MessageInfo(defaultInstance, "", objects);

            // Method 4 builds a fresh empty message, method 5 a new builder and method 6 returns
            // the shared default instance.
            case 3:
                return new ConfigMessage2();

            case 4:
                return new ConfigMessage2Builder(null);

            case 5:
                return ConfigMessage2.defaultInstance;

            default:
                return null;
        }
    }
}
