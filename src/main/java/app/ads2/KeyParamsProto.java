/*
 * A message with no fields: its dispatch returns its default instance, a new instance or a new
 * builder, and it registers the default when the class loads.
 */
package app.ads2;

/** The parameters of a key template (the key data it names). */
public final class KeyParamsProto extends ProtoMessage6<KeyParamsProto, KeyParamsProto.Builder> implements ResponseSource {
    public static final KeyParamsProto DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The switch is on i - 1, so i = 2 (case 1) and any value outside 1 to 6 return null,
        // while i = 5 gives a new Builder.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new KeyParamsProto();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Reading DEFAULT_INSTANCE here loads KeyParamsProto first, so the builder does not start from
     * an unset instance.
     */
    public static final class Builder extends MessageBuilderBase<KeyParamsProto, Builder> implements ResponseSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        KeyParamsProto keyParamsProto = new KeyParamsProto();
        DEFAULT_INSTANCE = keyParamsProto;
        ProtoMessage6.defaultInstances.put(KeyParamsProto.class, keyParamsProto);
    }
}
