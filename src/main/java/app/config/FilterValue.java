/*
 * A generated message with one text field and a presence word. Builders and the message runtime
 * reach its schema description, fresh instances, its builder and the shared default instance
 * through dynamicMethod.
 */
package app.config;

/** A parameter filter of an event filter: the name of the parameter it tests. */
public final class FilterValue extends GeneratedMessage<FilterValue, FilterValueBuilder> implements InstanceFactory {
    public static final FilterValue DEFAULT_INSTANCE;
    public int bitField0;
    public String value = "";

    static {
        FilterValue message = new FilterValue();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(FilterValue.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers are shifted down by one. Method 1 always answers 1 for initialized, 4
        // makes an empty message, 5 a builder and 6 the default; the rest give null.
        switch (method - 1) {
            case 0: return (byte) 1;
            // field numbers: value = 4
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\1\0\1\4\4\1\0\0\0\4\u1008\3",
                    new Object[] {"bitField0", "value"});
            case 3: return new FilterValue();
            case 4: return new FilterValueBuilder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
