package app.ads2;

/**
 * A device state that a signal reports: false, true, or not known (no permission, or an API
 * level that cannot tell). value is the number written into the message.
 */
public enum DimensionInfo {
    ENUM_FALSE(0),
    ENUM_TRUE(1),
    ENUM_UNKNOWN(2),
    ;

    public final int value;

    private DimensionInfo(int value) {
        this.value = value;
    }

    /** The state written as value, or null for a number no state has. */
    public static DimensionInfo of(int value) {
        for (DimensionInfo info : values()) {
            if (info.value == value) {
                return info;
            }
        }
        return null;
    }
}
