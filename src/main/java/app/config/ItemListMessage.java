package app.config;

/**
 * An event filter of an {@link AudienceDefinition}: version is the filter's id (presence bit 1, so
 * hasName() tells whether the id is set), name the event name (bit 2), items the parameter
 * filters, settings the count filter (bit 8), visible whether it is session scoped (bit 0x40).
 */
public final class ItemListMessage extends GeneratedMessage<ItemListMessage, AudienceBuilder> implements InstanceFactory {
    public static final ItemListMessage DEFAULT_INSTANCE;
    public int bitField0;
    public boolean enabled;
    public int version;
    public Settings3 settings;
    public boolean active;
    public boolean flagged;
    public ProtoList<FilterValue> items = (ProtoList<FilterValue>) (ProtoList) ProtoArrayList.EMPTY;
    public boolean visible;
    public String name = "";

    static {
        ItemListMessage containerMessage = new ItemListMessage();
        DEFAULT_INSTANCE = containerMessage;
        GeneratedMessage.DEFAULT_INSTANCES.put(ItemListMessage.class, containerMessage);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final boolean hasSettings() {
        return (this.bitField0 & 8) != 0;
    }

    public static AudienceBuilder newBuilder() {
        return (AudienceBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // field numbers: version = 1, name = 2, items = 3, settings = 4, enabled = 5, active = 6, flagged = 7, visible = 8
            Object[] objArr = {"bitField0", "version", "name", "items", FilterValue.class, "settings", "enabled", "active", "flagged", "visible"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "\1\10\0\1\1\10\10\0\1\0\1\u1004\0\2\u1008\1\3\33\4\u1009\3\5\u1007\2\6\u1007\4\7\u1007\5\10\u1007\6", objArr);
        } else if (i2 == 3) {
            return new ItemListMessage();
        } else {
            if (i2 == 4) {
                return new AudienceBuilder(null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public static void setItem(ItemListMessage containerMessage, int i, FilterValue filterValue) {
        filterValue.getClass();
        ProtoList<FilterValue> protoList = containerMessage.items;
        if (!protoList.isMutable()) {
            containerMessage.items = GeneratedMessage.growList(protoList);
        }
        containerMessage.items.set(i, filterValue);
    }
}
