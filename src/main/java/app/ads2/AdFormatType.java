package app.ads2;

/** An ad format type as numbered in the messages; ListTransform reads a list of these numbers. */
public enum AdFormatType {
    AD_FORMAT_TYPE_UNSPECIFIED(0);

    public final int number;

    AdFormatType(int number) {
        this.number = number;
    }

    /** The type with this number, or null for a number no type has. */
    public static AdFormatType fromValue(int number) {
        for (AdFormatType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
