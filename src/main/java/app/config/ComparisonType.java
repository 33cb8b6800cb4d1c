package app.config;

/** How a number filter compares a value; the number of each type is its ordinal. */
public enum ComparisonType {
    UNKNOWN_COMPARISON_TYPE,
    LESS_THAN,
    GREATER_THAN,
    EQUAL,
    BETWEEN;

    /** The type with this number, or null for a number that names none. */
    public static ComparisonType forNumber(int value) {
        ComparisonType[] types = values();
        return value >= 0 && value < types.length ? types[value] : null;
    }
}
