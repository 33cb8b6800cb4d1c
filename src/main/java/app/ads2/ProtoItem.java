/*
 * Message type of ProtoMessage's items list whose dynamicMethod answers the base class's numbered
 * requests with fixed values.
 */
package app.ads2;

/** An element of the items list of ProtoMessage. */
public final class ProtoItem extends ProtoMessage6<ProtoItem, ProtoItem.Builder> implements ResponseSource {
    public static final ProtoItem DEFAULT_INSTANCE = new ProtoItem();

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already set when it is
        // registered.
        ProtoMessage6.defaultInstances.put(ProtoItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Traced: method 1 gives (byte) 1, 3 an empty MessageInfo, 4 a new message, 5 a new
        // Builder, 6 the shared default; others, 2 included, give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoItem();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends MessageBuilderBase<ProtoItem, Builder> implements ResponseSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
