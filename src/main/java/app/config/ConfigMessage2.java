/*
 * A message type with a name, two booleans and a count, whose presence bits are kept in bitField0;
 * dynamicMethod answers the runtime's requests by numeric code.
 */
package app.config;

/** An event's config in an {@link EventBatchProto}: its name (bit 1), active = blacklisted (bit 2), enabled = flagged (bit 4), count = sampling rate (bit 8). */
public final class ConfigMessage2 extends GeneratedMessage<ConfigMessage2, MessageBuilder> implements InstanceFactory {
    public static final ConfigMessage2 DEFAULT_INSTANCE;
    public int bitField0;
    public int count;
    public boolean active;
    public boolean enabled;
    public String name = "";

    /**
     * getClass rejects a null name before anything changes; only then is bit 1 set to mark the
     * name present.
     */
    public static void setName(ConfigMessage2 message, String str) {
        str.getClass();
        message.bitField0 |= 1;
        message.name = str;
    }

    static {
        ConfigMessage2 configMessage = new ConfigMessage2();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessage.DEFAULT_INSTANCES.put(ConfigMessage2.class, configMessage);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg0, Object arg1) {
        // Codes are shifted down by one. Code 1 gives the byte 1, 4 a new message, 5 a builder and
        // 6 the default instance. Code 2 and any unknown code give null.
        switch (i - 1) {
            case 0: return (byte) 1;
            // field numbers: name = 1, active = 2, enabled = 3, count = 4
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\4\0\1\1\4\4\0\0\0\1\u1008\0\2\u1007\1\3\u1007\2\4\u1004\3", new Object[]{"bitField0", "name", "active", "enabled", "count"});
            case 3: return new ConfigMessage2();
            case 4: return new MessageBuilder(null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
