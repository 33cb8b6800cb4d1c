package app.ads2;

/**
 * ConfigMessage4's list of items: a message no code here reads or writes a field of, so it declares none; parsed
 * fields are kept as unknown fields.
 */
public final class Item extends ProtoMessage6<Item, Item.Builder> implements ResponseSource {
    public static final Item DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Item();
        defaultInstances.put(Item.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Item();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends MessageBuilderBase<Item, Builder> implements ResponseSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
