/*
 * Holds a name string and a repeated list of Item, with one shared default instance registered in
 * GeneratedMessage.DEFAULT_INSTANCES when the class loads. dynamicMethod answers the runtime's
 * numbered requests for the initialized flag, the field layout, a new message, a new builder or
 * the default instance.
 */
package app.config;

public final class NamedItemsMessage extends GeneratedMessage<NamedItemsMessage, NamedItemsBuilder> implements InstanceFactory {
    public static final NamedItemsMessage DEFAULT_INSTANCE;
    public int bitField0;
    public String name = "";
    public ProtoList<Item> items = (ProtoList<Item>) (ProtoList) ProtoArrayList.EMPTY;

    static {
        NamedItemsMessage value2 = new NamedItemsMessage();
        DEFAULT_INSTANCE = value2;
        GeneratedMessage.DEFAULT_INSTANCES.put(NamedItemsMessage.class, value2);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // After the shift, request 1 gives the initialized flag, 3 the layout, 4 a new message, 5
        // a builder and 6 the default; 2 and every other value give null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // field numbers: name = 1, items = 2
            Object[] objArr = {"bitField0", "name", "items", Item.class};
            // The object array names the presence field first and then the fields in number order,
            // with Item.class following items as its element type.
            return new RawMessageInfo(DEFAULT_INSTANCE, "\1\2\0\1\1\2\2\0\1\0\1\u1008\0\2\33", objArr);
        } else if (i2 == 3) {
            return new NamedItemsMessage();
        } else {
            if (i2 == 4) {
                return new NamedItemsBuilder();
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
