/*
 * Message of retry, timeout and timing fields in milliseconds, plus two outcome ints and a
 * bitField. The static block builds and registers a default instance, and dynamicMethod returns
 * it, new messages, OptionsBuilderImpl builders or a field table by selector, following the same
 * layout as ClassDeclaration and PathOptions.
 */
package app.ads2;

public final class ProtoOptions extends ProtoMessage6<ProtoOptions, OptionsBuilderImpl>
        implements ResponseSource {
    public static final ProtoOptions DEFAULT_INSTANCE;
    /**
     * Kept alongside the values, but no setter in this class writes it.
     */
    public int bitField;
    public long maxRetries;
    public long timeoutMs;
    public long intervalMs;
    public long retryMs;
    public long fromMs;
    public long untilMs;
    public long sinceMs;
    public long trimMs;
    public int requestOutcome;
    public long limitMs;
    public long startMs;
    public long endMs;
    public int responseOutcome;
    public long loadStartMs;
    public long loadEndMs;
    public long renderStartMs;
    public long renderEndMs;
    public long showStartMs;
    public long showEndMs;
    public long clickStartMs;
    public long clickEndMs;

    /**
     * maxRetries and timeoutMs keep Java's default 0, the other timings start at -1 and both
     * outcome ints at 1000. A fresh instance therefore has 0 for those two and -1 or 1000 for the
     * rest.
     */
    public ProtoOptions() {
        intervalMs = -1L;
        retryMs = -1L;
        fromMs = -1L;
        untilMs = -1L;
        sinceMs = -1L;
        trimMs = -1L;
        requestOutcome = 1000;
        limitMs = -1L;
        startMs = -1L;
        endMs = -1L;
        responseOutcome = 1000;
        loadStartMs = -1L;
        loadEndMs = -1L;
        renderStartMs = -1L;
        renderEndMs = -1L;
        showStartMs = -1L;
        showEndMs = -1L;
        clickStartMs = -1L;
        clickEndMs = -1L;
    }

    static {
        DEFAULT_INSTANCE = new ProtoOptions();
        defaultInstances.put(ProtoOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method 1 returns byte 1, 3 the table, 4 a new message, 5 a builder and 6 the default
        // instance. Method 2 and unknown selectors return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2: {
                // A single OutcomeVerifier instance fills both verifier slots in the table.
                IntPredicate outcomeVerifier = OutcomeVerifier.INSTANCE;
                // Twenty-four entries, with the verifier at positions 9 and 14 counting from one.
                Object[] objects = new Object[]{
                        "", "", "", "", "", "", "", "", outcomeVerifier, "",
                        "", "", "", outcomeVerifier, "", "", "", "", "", "",
                        "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoOptions();
            case 4:
                // As in PathOptions, the builder is created with a null argument.
                return new OptionsBuilderImpl(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
