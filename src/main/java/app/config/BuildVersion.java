package app.config;

import android.os.Build;

/** Utility class for checking the Android SDK version. */
public final class BuildVersion {

  public static boolean isAtLeastNougat () {
    return Build.VERSION.SDK_INT >= 24;
  }
}
