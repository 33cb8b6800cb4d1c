/*
 * Dismisses a popup at most once, then drops both references.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.widget.PopupWindow;

@TargetApi(19)
public final class PopupDismisser {
  public Context context;
  public PopupWindow popup;

  public final void dismissPopup() {
    if (context != null && popup != null) {
      // A context that is not an Activity counts as usable; the references are cleared even when
      // the popup is not dismissed.
      boolean isSafe = !(context instanceof Activity) || !((Activity) context).isDestroyed();

      if (isSafe && popup.isShowing()) {
        popup.dismiss();
      }

      context = null;
      popup = null;
    }
  }
}
