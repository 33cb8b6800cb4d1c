/*
 * A message type holding a list of Settings2 items and a version; dynamicMethod uses the same
 * request codes as ConfigMessage2.
 */
package app.config;

public final class ItemsMessage extends GeneratedMessage<ItemsMessage, ConfigBuilder2> implements InstanceFactory {
    public static final ItemsMessage DEFAULT_INSTANCE;
    public int bitField0;
    /**
     * Starts on the shared ProtoArrayList.EMPTY, cast to the element type.
     */
    public ProtoList<Settings2> items = (ProtoList<Settings2>) (ProtoList) ProtoArrayList.EMPTY;
    /**
     * Unlike the other int field, version defaults to 1 rather than 0.
     */
    public int version = 1;

    static {
        ItemsMessage c = new ItemsMessage();
        DEFAULT_INSTANCE = c;
        GeneratedMessage.DEFAULT_INSTANCES.put(ItemsMessage.class, c);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg0, Object arg1) {
        switch (i - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProvisioningStateChecker.INSTANCE, "", Settings2.class});
            case 3: return new ItemsMessage();
            case 4: return new ConfigBuilder2(null);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
