/*
 * Message that holds a repeated list of Flags entries and registers itself as the default instance
 * for its class. dynamicMethod serves the default instance, new instances, builders and schema
 * info, and addEntry appends to the list.
 */
package app.config;

public final class UserPropertyMessage extends GeneratedMessage<UserPropertyMessage, ConfigMessageBuilder> implements InstanceFactory {
    /**
     * Starts as the shared empty list; addEntry swaps in a mutable copy before the first add.
     */
    public ProtoList<Flags> entries_ = (ProtoList<Flags>) (ProtoList) ProtoArrayList.EMPTY;
    public static final UserPropertyMessage DEFAULT_INSTANCE;

    static {
        UserPropertyMessage m = new UserPropertyMessage();
        DEFAULT_INSTANCE = m;
        GeneratedMessage.DEFAULT_INSTANCES.put(UserPropertyMessage.class, m);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(int method, Object input, Object extra) {
        // Example: method 4 gives index 3 and returns a new UserPropertyMessage, while method 2
        // gives index 1 and returns null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigMessageBuilder(null);
                }
                return new UserPropertyMessage();
            }
            Object[] objects = new Object[] {
                    "",
                    Flags.class,
            };
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    public static void addEntry(UserPropertyMessage instance, Flags flags) {
        // Throws NullPointerException on a null entry before the list is touched.
        flags.getClass();
        ProtoList<Flags> list = instance.entries_;
        if (!list.isMutable()) {
            // A list that is not mutable is replaced with a grown copy, so the add below never
            // writes into the shared empty list.
            instance.entries_ = GeneratedMessage.growList(list);
        }

        instance.entries_.add(flags);
    }
}
