/*
 * Generated-style message holding a list of longs, a bit field and a separate size field; the
 * static block registers the default instance for its class.
 */
package app.config;

public final class LongValueList extends GeneratedMessage<LongValueList, LiteBuilderWithArg> implements InstanceFactory {
    public static final LongValueList DEFAULT_INSTANCE = new LongValueList();
    public int bitField;
    public int size;
    public LongProvider values = LongArrayList.EMPTY;

    // Returns the object for the requested operation index
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Operation numbers are offset by one, so method 1 reaches case 0; numbers outside 1 to 6
        // return null.
        switch (method - 1) {
            case 0: return Byte.valueOf((byte) 1);
            case 1: return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{ "", "", "" });
            case 3: return new LongValueList();
            case 4: return new LiteBuilderWithArg(null);
            case 5: return LongValueList.DEFAULT_INSTANCE;
            default: return null;
        }
    }

    /**
     * Assumes values is a LongArrayList, and validates the index against the list before the raw
     * array is read.
     */
    public final long getLong(int index) {
        LongArrayList values = (LongArrayList) this.values;
        values.ensureIndexInRange(index);
        return values.values[index];
    }

    public final int getCount() {
        return values.size();
    }

    /**
     * Tests only bit 0 of bitField, so bitField = 5 gives true; this is independent of getCount,
     * which reports the list's size.
     */
    public final boolean hasCount() {
        return (bitField & 1) != 0;
    }

    /**
     * Returns the stored size field, which nothing in this class updates or ties to values.
     */
    public final int getSize() {
        return size;
    }

    static {
        DEFAULT_INSTANCES.put(LongValueList.class, DEFAULT_INSTANCE);
    }
}
