/*
 * Message of six millisecond timings plus a bitField, each timing starting at -1. A default
 * instance is registered once in the static block, and dynamicMethod returns that instance, new
 * messages, PathOptionsBuilder builders or a seven-entry field table.
 */
package app.ads2;

public final class PathOptions extends ProtoMessage6<PathOptions, PathOptionsBuilder>
        implements ResponseSource {
    public static final PathOptions DEFAULT_INSTANCE;
    public int bitField;
    public long requestMs;
    public long responseMs;
    public long parseMs;
    public long loadMs;
    public long renderMs;
    public long displayMs;

    /**
     * All six timings start at -1 rather than zero, so an untouched value differs from a measured
     * 0 ms.
     */
    public PathOptions() {
        requestMs = -1L;
        responseMs = -1L;
        parseMs = -1L;
        loadMs = -1L;
        renderMs = -1L;
        displayMs = -1L;
    }

    static {
        DEFAULT_INSTANCE = new PathOptions();
        defaultInstances.put(PathOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Same selector scheme as ClassDeclaration: method 1 gives byte 1, 3 the table, 4 a
        // message, 5 a builder, 6 the default. Other values give null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2: {
                // Seven entries, one more than the timing fields.
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new PathOptions();
            case 4:
                // The builder is created with a null argument.
                return new PathOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
