package ads.overlay;

import android.app.Activity;

/**
 * AdOverlay subtype that adds no behavior of its own.
 */
public final class InlineOverlay extends AdOverlay {

  public InlineOverlay(Activity activity) {
    super(activity);
  }

} // end of InlineOverlay class
