package app.ads2;

/**
 * The ad format type of a list entry that ListTransform reads. No code names this enum's constants
 * beyond the unspecified one, so every other number read stands for itself.
 */
public final class AdFormatType {
    public static final AdFormatType AD_FORMAT_TYPE_UNSPECIFIED = new AdFormatType(0);

    public final int number;

    private AdFormatType(int number) {
        this.number = number;
    }

    /** The type written as number. */
    public static AdFormatType fromValue(int number) {
        return number == 0 ? AD_FORMAT_TYPE_UNSPECIFIED : new AdFormatType(number);
    }
}
