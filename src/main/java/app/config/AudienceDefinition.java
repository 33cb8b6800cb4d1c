/*
 * Message with an int id and two lists of filter messages, registered as the default instance of
 * its class. Its setters replace a list element at an index, and dynamicMethod answers
 * GeneratedMessage's numbered requests.
 */
package app.config;

/** An audience of an {@link EventBatchProto}: its id (presence bit 1) and the event and property filters that define it. */
public final class AudienceDefinition extends GeneratedMessage<AudienceDefinition, ConfigBuilder> implements InstanceFactory {
    public static final AudienceDefinition DEFAULT_INSTANCE;
    public int bitField0;
    public int audienceId;
    /**
     * Both lists start as the shared ProtoArrayList.EMPTY; the setters swap it out whenever it
     * reports that it is not mutable.
     */
    public ProtoList<ItemListMessage> eventFilters = (ProtoList<ItemListMessage>) (ProtoList) ProtoArrayList.EMPTY;
    public ProtoList<ConfigMessage> propertyFilters = (ProtoList<ConfigMessage>) (ProtoList) ProtoArrayList.EMPTY;

    static {
        AudienceDefinition message = new AudienceDefinition();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(AudienceDefinition.class, message);
    }

    public static void setEventFilter(AudienceDefinition message, int index, ItemListMessage value) {
        // Throws NullPointerException for a null value before anything changes.
        value.getClass();
        ProtoList<ItemListMessage> list = message.eventFilters;
        if (!list.isMutable()) {
            // A list that is not mutable is replaced by the result of GeneratedMessage.growList
            // before the write.
            message.eventFilters = GeneratedMessage.growList(list);
        }
        message.eventFilters.set(index, value);
    }

    public static void setPropertyFilter(AudienceDefinition message, int index, ConfigMessage value) {
        value.getClass();
        ProtoList<ConfigMessage> list = message.propertyFilters;
        if (!list.isMutable()) {
            message.propertyFilters = GeneratedMessage.growList(list);
        }
        message.propertyFilters.set(index, value);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Requests are numbered from 1. Request 1 answers the byte 1, 3 the field layout, 4 a new
        // message, 5 a new ConfigBuilder and 6 the default instance, while any other number,
        // including 2, gets null.
        switch (method - 1) {
            case 0: return (byte) 1;
            // field numbers: audienceId = 1, eventFilters = 2, propertyFilters = 3
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\3\0\1\1\3\3\0\2\0\1\u1004\0\2\33\3\33",
                    new Object[] {"bitField0", "audienceId", "eventFilters", ItemListMessage.class, "propertyFilters", ConfigMessage.class});
            case 3: return new AudienceDefinition();
            case 4: return new ConfigBuilder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
