package ads.display;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;

/**
 * Helper methods for WebView for API 24 and above.
 */
@TargetApi(24)
public class PlatformInfoApi24 extends Api21WebViewHelper {
  /** From API 24 an activity can share the screen; it then reports that it is in multi-window mode. */
  @Override
  public final boolean onConfigurationChanged(Activity activity, Configuration newConfig) {
    return activity.isInMultiWindowMode();
  }
}
