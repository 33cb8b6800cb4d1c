/*
 * Fallback overlay that, when created, logs the missing or invalid parcel, sets result code 4 and
 * finishes the activity at once.
 */
package ads.overlay;

import android.app.Activity;
import android.os.Bundle;

public final class ErrorOverlay extends AdOverlay {

  public ErrorOverlay(Activity activity) {
    super(activity);
  }

  @Override
  public final void onCreate(Bundle in) {
    app.parse.AppLogs.logError("AdOverlayParcel is null or does not contain valid overlay type.");
    resultCode = 4;
    activity.finish();
  }

} // end of ErrorOverlay class
