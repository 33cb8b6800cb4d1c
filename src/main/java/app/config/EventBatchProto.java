/*
 * Generated message holding a timestamp, a name, an enabled flag, flags, an origin and four
 * repeated message lists. Every list field starts as the shared empty ProtoArrayList and is
 * replaced by a growable copy before it is written. The runtime calls dynamicMethod with an
 * integer code to get instances, builders or the field layout.
 */
package app.config;

public final class EventBatchProto extends GeneratedMessage<EventBatchProto, AppConfigBuilder> implements InstanceFactory {

    public static final EventBatchProto DEFAULT_INSTANCE;
    public int bitField;
    public int flags;
    public long timestamp;
    public boolean enabled;
    public String name = "";
    public ProtoList<ReferrerDetails> events;
    public ProtoList<ConfigMessage2> items;
    public ProtoList<AudienceDefinition> attributes;
    public String origin;
    public ProtoList<EesProgramInfo> params;

    static {
        DEFAULT_INSTANCE = new EventBatchProto();
        // Registers the default instance under its class so generic code can find it without
        // reflection on the class.
        GeneratedMessage.DEFAULT_INSTANCES.put(EventBatchProto.class, DEFAULT_INSTANCE);
    }

    public EventBatchProto() {
        // One shared immutable empty list serves all four repeated fields until one of them is
        // written.
        final ProtoArrayList empty = ProtoArrayList.EMPTY;
        this.events = empty;
        this.items = empty;
        this.attributes = empty;
        this.origin = "";
        this.params = empty;
    }

    public static void setItem(EventBatchProto message, int index, ConfigMessage2 value) {
        // Throws NullPointerException when value is null, so nulls never enter the list.
        value.getClass();
        final ProtoList<ConfigMessage2> items = message.items;
        // Copy-on-write: a frozen list, including the shared empty one, is first replaced by a
        // growable copy so other messages are not changed.
        if (!items.isMutable()) {
            message.items = GeneratedMessage.growList(items);
        }
        // index must already exist; set replaces an element and does not append.
        message.items.set(index, value);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 1 returns byte 1, 3 the field layout, 4 a fresh message, 5 a builder and 6 the
        // default instance; any other code returns null.
        switch (method) {
            default:
                return null;
            case 1:
                return ((byte) 1);
            case 3: {
                // field numbers: timestamp = 1, name = 2, enabled = 3, events = 4, items = 5, attributes = 6, flags = 7, origin = 8, params = 9
                final Object information = new RawMessageInfo(EventBatchProto.DEFAULT_INSTANCE,
                    "\1\11\0\1\1\11\11\0\4\0\1\u1002\0\2\u1008\1\3\u1007\2\4\33\5\33\6\33\7\u1004\3\10\u1008\4\11\33",
                    new Object[] {"bitField", "timestamp", "name", "enabled", "events", ReferrerDetails.class, "items", ConfigMessage2.class, "attributes", AudienceDefinition.class, "flags", "origin", "params", EesProgramInfo.class});
                return information;
            }
            case 4:
                return new EventBatchProto();
            case 5:
                return new AppConfigBuilder(null);
            case 6:
                return EventBatchProto.DEFAULT_INSTANCE;
        }
    }

    public final int getParamsCount() {
        return this.params.size();
    }

    public final boolean hasBitField() {
        // Tests only the lowest presence bit of bitField.
        return (this.bitField & 1) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
