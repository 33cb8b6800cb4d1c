/*
 * Accepts an integer only when it is one of the codes 0 to 11 that map to an AdFormat constant, so
 * it can serve as a field validator.
 */
package app.ads2;

public final class AdFormatValidator implements IntPredicate {
  public static final IntPredicate $instance = new AdFormatValidator();

  @Override
  public final boolean test(int value) {
    AdFormat format;
    // The switch itself is the table of accepted codes; adding a format means adding a case here.
    switch (value) {
      case 0:
        format = AdFormat.AD_INITIATER_UNSPECIFIED;
        break;
      case 1:
        format = AdFormat.BANNER;
        break;
      case 2:
        format = AdFormat.DFP_BANNER;
        break;
      case 3:
        format = AdFormat.INTERSTITIAL;
        break;
      case 4:
        format = AdFormat.DFP_INTERSTITIAL;
        break;
      case 5:
        format = AdFormat.NATIVE_EXPRESS;
        break;
      case 6:
        format = AdFormat.AD_LOADER;
        break;
      case 7:
        format = AdFormat.REWARD_BASED_VIDEO_AD;
        break;
      case 8:
        format = AdFormat.BANNER_SEARCH_ADS;
        break;
      case 9:
        format = AdFormat.GOOGLE_MOBILE_ADS_SDK_ADAPTER;
        break;
      case 10:
        format = AdFormat.APP_OPEN;
        break;
      case 11:
        format = AdFormat.REWARDED_INTERSTITIAL;
        break;
      // Any other value, such as 12 or -1, leaves format null, so test returns false.
      default:
        format = null;
        break;
    }
    return format != null;
  }
}
