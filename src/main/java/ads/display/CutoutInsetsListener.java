/*
 * Records the display cutout the first time window insets arrive. Each bounding rect is written as
 * left,top,right,bottom and the rects are joined with '|'; an empty string is stored when the
 * insets carry no cutout. It then switches the activity back to never drawing into the cutout,
 * undoing the short-edges mode DisplayCutoutHelper set before installing this listener, and
 * returns the view's own inset handling.
 */
package ads.display;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import ads.signals.AdsComponents;

import java.util.Locale;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
  public CutoutInsetsListener(DisplayCutoutHelper helper, Activity activity) {
    this.activity = activity;
  }

  public final Activity activity;

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    Activity baseContext = activity;
    AdSharedPreferenceManager preferences =
        (AdSharedPreferenceManager)
            AdsComponents.instance.networkClient.getInitState();
    if (preferences.getDisplayCutout() == null) {
      DisplayCutout cutout = insets.getDisplayCutout();
      if (cutout != null) {
        StringBuilder builder = new StringBuilder();
        AdEventSink preferences2 =
            AdsComponents.instance.networkClient.getInitState();
        for (Rect rect : cutout.getBoundingRects()) {
          String rectString =
              String.format(
                  Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
          // Example: rects (0,0,100,80) and (0,2000,100,2080) give "0,0,100,80|0,2000,100,2080".
          if (!TextUtils.isEmpty(builder)) {
            builder.append('|');
          }
          builder.append(rectString);
        }
        ((AdSharedPreferenceManager) preferences2).setDisplayCutout(builder.toString());
      } else {
        ((AdSharedPreferenceManager) AdsComponents.instance.networkClient.getInitState())
            .setDisplayCutout("");
      }
    }
    DisplayCutoutHelper.applyCutoutMode(false, baseContext);
    return view.onApplyWindowInsets(insets);
  }
}
