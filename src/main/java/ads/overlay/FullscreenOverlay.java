package ads.overlay;

import android.app.Activity;

/**
 * AdOverlay subtype that adds no behavior of its own.
 */
public final class FullscreenOverlay extends AdOverlay {

  public FullscreenOverlay(Activity activity) {
    super(activity);
  }

} // end of FullscreenOverlay class
