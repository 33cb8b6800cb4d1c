package ads.overlay;

import android.app.Activity;

/**
 * AdOverlay subtype that adds no behavior of its own.
 */
public final class PackageOverlay extends AdOverlay {

  public PackageOverlay(Activity activity) {
    super(activity);
  }

} // end of PackageOverlay class
