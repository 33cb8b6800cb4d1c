package app.ads2;

/**
 * The client report that ClientConnector sends to the service: the app's package name, the kind of
 * event and, for a blocked impression, why it was blocked.
 */
public final class ClientOptions extends ProtoMessage6<ClientOptions, VersionBuilder> implements ResponseSource {
    public static final ClientOptions defaultInstance;
    public int bitField0;
    public String packageName = "";
    public int eventType;
    public BlockedEvent blockedEvent;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new ClientOptions();
            case 4:
                return new VersionBuilder();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static void setPackageName(ClientOptions message, String packageName) {
        packageName.getClass();
        message.bitField0 |= 1;
        message.packageName = packageName;
    }

    /** EventType has no numbers of its own; its constants stand in declaration order. */
    public static void setEventType(ClientOptions message, EventType type) {
        message.eventType = type.ordinal();
        message.bitField0 |= 2;
    }

    public static void setBlockedEvent(ClientOptions message, BlockedEvent event) {
        event.getClass();
        message.blockedEvent = event;
        message.bitField0 |= 4;
    }

    /** The serialized report. */
    public final byte[] getPayload() {
        return toByteArray();
    }

    static {
        ClientOptions instance = new ClientOptions();
        defaultInstance = instance;
        ProtoMessage6.defaultInstances.put(ClientOptions.class, instance);
    }
}
