package app.ads2;

/**
 * Time conversions of the media player. Its positions are in microseconds; TIME_UNSET marks a
 * time that is not known and passes through unchanged.
 */
public final class Constants {
    public static final long TIME_UNSET = -9223372036854775807L;

    /**
     * The output channel mask for eight channels (7.1): AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
     * (6396) from API 23, before that the older CHANNEL_OUT_7POINT1 (1020).
     */
    public static final int EIGHT_CHANNEL_CONFIG = Util.sdkInt < 23 ? 1020 : 6396;

    /** Milliseconds to the player's position unit (microseconds). */
    public static long toNanos(long timeMs) {
        return timeMs == TIME_UNSET ? TIME_UNSET : timeMs * 1000;
    }

    /** The player's position unit (microseconds) to milliseconds. */
    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }
}
