package ads.display;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ads.signals.AdsComponents;
import app.ads2.FlagsHolder;
import app.ads2.Flag;
import app.ads2.Flags2;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Applies the display cutout mode to activities on API level 28 and above.
 */
@TargetApi(28)
@ParametersAreNonnullByDefault
public final class DisplayCutoutHelper extends PlatformInfoApi26 {

  /**
   * Sets {@link WindowManager.LayoutParams#layoutInDisplayCutoutMode} to drawing into the
   * short-edge cut-out area if {@code enable} is {@code true}, and to never drawing there if
   * {@code enable} is {@code false}.
   *
   * <p>The window attributes are only updated when the current value of {@code
   * layoutInDisplayCutoutMode} differs from the value required by {@code enable}.
   */
  public static void applyCutoutMode(boolean enable, Activity activity) {
    Window window = activity.getWindow();
    WindowManager.LayoutParams windowLayout = window.getAttributes();
    final int required;
    if (enable) {
      required = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    } else {
      required = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
    }
    // Skips setAttributes when the mode already matches.
    if (required == windowLayout.layoutInDisplayCutoutMode) {
      return;
    }
    windowLayout.layoutInDisplayCutoutMode = required;
    window.setAttributes(windowLayout);
  }

  @Override
  public void onActivityAttached(Activity activity) {
    Flag<Boolean> cutoutEnabled = Flags2.cutoutEnabled;
    final boolean cutoutFlag =
        FlagsHolder.instance.flags.get(cutoutEnabled).booleanValue();
    // With the flag off, nothing is changed or measured.
    if (!cutoutFlag) {
      return;
    }
    AdSharedPreferenceManager preferences =
        (AdSharedPreferenceManager)
            AdsComponents.instance.networkClient.getInitState();
    // Any stored value, including the empty string recorded when no cutout exists, means measuring
    // is done.
    if (preferences.getDisplayCutout() != null) {
      return;
    }
    // In multi-window mode nothing happens and the value stays null, so a later call measures
    // again.
    if (!activity.isInMultiWindowMode()) {
      // Drawing into the short edge lasts only until the insets listener resets it to never.
      applyCutoutMode(/* enable = */ true, activity);
      View view = activity.getWindow().getDecorView();

      // Add insets listener to learn about the cutout
      view.setOnApplyWindowInsetsListener(new CutoutInsetsListener(this, activity));
    }
  }
}
