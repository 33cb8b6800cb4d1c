package app.config;

/** An item of a {@link NamedItemsMessage}. Its fields are not described here: what it holds is kept as unknown fields and written back. */
public final class Item extends GeneratedMessage<Item, ItemBuilder> implements InstanceFactory {
    public static final Item DEFAULT_INSTANCE;

    static {
        Item message = new Item();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(Item.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0: return (byte) 1;
            // no fields described
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\0", new Object[0]);
            case 3: return new Item();
            case 4: return new ItemBuilder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
