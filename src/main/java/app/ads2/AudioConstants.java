package app.ads2;

/**
 * A collection of constants useful for audio decoding.
 */
public final class AudioConstants {

  /**
   * These are lookup tables read by index, so the order of entries matters. Values may repeat, as
   * CHANNEL_COUNTS shows.
   */
  public static final int[] PROFILE_IDS = new int[] {
      1,
      2,
      3,
      6,
  };
  public static final int[] SAMPLE_RATES = new int[] {
    48000, 44100, 32000
  };
  public static final int[] CHANNEL_COUNTS = new int[] {
    2,
    1,
    2,
    3,
    3,
    4,
    4,
    5,
  };
}
