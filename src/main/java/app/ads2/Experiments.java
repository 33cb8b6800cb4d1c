package app.ads2;

/**
 * Experiment switches of the rewarded loader: while off, its clicks and impressions go straight
 * to the URL pings, without first fetching the ad id.
 */
public final class Experiments {
    public static final Flag2<Boolean> adFlag = Flag2.booleanFlag("gads:rewarded:click_ad_id_enabled", false);
    public static final Flag2<Boolean> otherFlag = Flag2.booleanFlag("gads:rewarded:impression_ad_id_enabled", false);
}
