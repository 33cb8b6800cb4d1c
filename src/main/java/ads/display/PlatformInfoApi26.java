package ads.display;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.TelephonyManager;

import app.ads2.DimensionInfo;

/**
 * Helper methods for WebView for API 26 and above.
 */
@TargetApi(26)
public class PlatformInfoApi26 extends PlatformInfoApi24 {
  /**
   * Whether mobile data is on, which TelephonyManager tells from API 26. Without the phone-state
   * permission, or without a telephony manager, it stays unknown.
   */
  @Override
  public final DimensionInfo getRenderPriority(Context context, TelephonyManager telephonyManager) {
    if (telephonyManager == null
        || !ConfigManager.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
      return DimensionInfo.ENUM_UNKNOWN;
    }
    try {
      return telephonyManager.isDataEnabled() ? DimensionInfo.ENUM_TRUE : DimensionInfo.ENUM_FALSE;
    } catch (SecurityException e) {
      return DimensionInfo.ENUM_UNKNOWN;
    }
  }
}
