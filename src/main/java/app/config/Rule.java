package app.config;

/** One timed entry of a batch of {@link Flags}. */
public final class Rule extends GeneratedMessage<Rule, RuleBuilder> implements InstanceFactory {
    public static final Rule DEFAULT_INSTANCE;
    public int bitField0;
    public long timestampMillis;

    static {
        Rule message = new Rule();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(Rule.class, message);
    }

    /** The number of bytes the entry takes when written. */
    public final int getSize() {
        return getSerializedSize();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0: return (byte) 1;
            // field numbers: timestampMillis = 1
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\1\0\1\1\1\1\0\0\0\1\u1002\0",
                    new Object[] {"bitField0", "timestampMillis"});
            case 3: return new Rule();
            case 4: return new RuleBuilder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
