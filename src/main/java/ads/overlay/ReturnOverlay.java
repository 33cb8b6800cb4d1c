package ads.overlay;

import android.app.Activity;

/**
 * AdOverlay subtype that adds no behavior of its own.
 */
public final class ReturnOverlay extends AdOverlay {

  public ReturnOverlay(Activity activity) {
    super(activity);
  }

} // end of ReturnOverlay class
