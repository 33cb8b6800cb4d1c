/*
 * Message type holding a repeated list of Placement items. It registers its shared default
 * instance in a static block so ProtoMessage6.getDefaultInstance finds it on the first lookup.
 */
package app.ads2;

public final class ListMessage extends ProtoMessage6<ListMessage, ConfigRequestBuilder> implements ResponseSource {
    public static final ListMessage defaultInstance = new ListMessage();
    public int bitField0;
    /**
     * Starts as the shared empty list, which addItems replaces with a mutable copy before the
     * first add, so the shared list is never modified.
     */
    public ProtoList<Placement> items = (ProtoList<Placement>) (ProtoList) ProtoLists.EMPTY_LIST;

    static {
        ProtoMessage6.defaultInstances.put(ListMessage.class, defaultInstance);
    }

    public static void addItems(ListMessage message, Placement item) {
        // Throws NullPointerException for a null item before the list is touched.
        item.getClass();
        ProtoList<Placement> currentItems = message.items;
        if (!currentItems.isMutable()) {
            message.items = growList(currentItems);
        }

        message.items.add(item);
    }


    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch(method) {
            case 1:
                // Reports the message as always initialized, so isInitialized returns true without
                // consulting the schema.
                return (byte) 1;
            case 3:
                Object[] objects = {"", "", Placement.class};
                return new MessageInfo(defaultInstance, "", objects);
            case 4:
                return new ListMessage();
            case 5:
                return new ConfigRequestBuilder(null);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
