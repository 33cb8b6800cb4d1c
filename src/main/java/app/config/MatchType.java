package app.config;

/** How a string filter matches a value; the number of each type is its ordinal. */
public enum MatchType {
    UNKNOWN_MATCH_TYPE,
    REGEXP,
    BEGINS_WITH,
    ENDS_WITH,
    PARTIAL,
    EXACT,
    IN_LIST;

    /** The type with this number, or null for a number that names none. */
    public static MatchType forNumber(int value) {
        MatchType[] types = values();
        return value >= 0 && value < types.length ? types[value] : null;
    }
}
