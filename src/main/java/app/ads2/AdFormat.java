package app.ads2;

/**
 * The ad format that started a request, as numbered in the request and signals messages.
 */
public enum AdFormat {

    AD_INITIATER_UNSPECIFIED(0),
    BANNER(1),
    DFP_BANNER(2),
    INTERSTITIAL(3),
    DFP_INTERSTITIAL(4),
    NATIVE_EXPRESS(5),
    AD_LOADER(6),
    REWARD_BASED_VIDEO_AD(7),
    BANNER_SEARCH_ADS(8),
    GOOGLE_MOBILE_ADS_SDK_ADAPTER(9),
    APP_OPEN(10),
    REWARDED_INTERSTITIAL(11),
    UNRECOGNIZED(-1),
    ;

    public final int number;

    private AdFormat(int number) {
        this.number = number;
    }

    /** The format with this number, or null for a number no format has. */
    public static AdFormat fromId(int number) {
        for (AdFormat format : values()) {
            if (format.number == number && format != UNRECOGNIZED) {
                return format;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return (
            "<"
            + AdFormat.class.getName()
            + "@"
            + Integer.toHexString(System.identityHashCode(this))
            + " number="
            + number
            + " name="
            + name()
            + ">");
    }
}
