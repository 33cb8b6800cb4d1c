/*
 * A boolean callback that ignores its result and calls prepare on the owner overlay's web view. It
 * does nothing when that web view is null.
 */
package ads.overlay;

import app.ads2.AdWebView2;
import app.ads2.BooleanCallback;

public final class OverlayCloseListener implements BooleanCallback {

  public final AdOverlay owner;

  public OverlayCloseListener(AdOverlay owner) {
    this.owner = owner;
  }

  @Override
  public final void onResult(boolean result) {
    AdWebView2 webView = owner.webView;
    if (webView != null) {
      webView.prepare();
    }
  }

} // end of OverlayCloseListener class
