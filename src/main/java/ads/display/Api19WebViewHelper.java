/*
 * Makes layout parameters fill the parent in both directions, and treats a view as supported only
 * while it is attached to a window.
 */
package ads.display;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helper methods for WebView for API 19 and above.
 */
@TargetApi(19)
public abstract class Api19WebViewHelper extends Api18WebViewHelper {
  @Override
  public final ViewGroup.LayoutParams createLayoutParams() {
    return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override
  public final boolean isViewSupported(View view) {
    // A view that is detached, or not yet attached, yields false.
    return view.isAttachedToWindow();
  }
}
