package app.config;

/** A number filter: how a value compares (a {@link ComparisonType}) with one value or a min/max range, the numbers kept as text. */
public final class Settings3 extends GeneratedMessage<Settings3, Settings3Builder> implements InstanceFactory {
    public static final Settings3 DEFAULT_INSTANCE;
    public int presenceBits;
    public int comparisonType;
    public String comparisonValue = "";
    public String minComparisonValue = "";
    public String maxComparisonValue = "";

    static {
        Settings3 message = new Settings3();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(Settings3.class, message);
    }

    /** The comparison type, UNKNOWN_COMPARISON_TYPE for a number that names none. */
    public final ComparisonType getComparisonType() {
        ComparisonType type = ComparisonType.forNumber(comparisonType);
        return type == null ? ComparisonType.UNKNOWN_COMPARISON_TYPE : type;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0: return (byte) 1;
            // field numbers: comparisonType = 1, comparisonValue = 3, minComparisonValue = 4, maxComparisonValue = 5
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\4\0\1\1\5\4\0\0\0\1\u100c\0\3\u1008\2\4\u1008\3\5\u1008\4",
                    new Object[] {"presenceBits", "comparisonType", "comparisonValue", "minComparisonValue", "maxComparisonValue"});
            case 3: return new Settings3();
            case 4: return new Settings3Builder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
