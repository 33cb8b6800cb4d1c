/*
 * Takes a web view out of its parent so it can be shown in an overlay. It keeps the parent, the
 * child index and the layout params needed to put the view back where it was.
 */
package ads.overlay;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.ads2.AdWebView2;

public final class WebViewOverlayHolder {

  public final ViewGroup.LayoutParams layoutParams;
  public final Context context;
  public final ViewGroup parentView;
  public final int childIndex;

  public WebViewOverlayHolder(AdWebView2 webView) throws OverlayException {
    layoutParams = webView.getLayoutParams();
    ViewParent parent = webView.getParent();
    context = webView.getAdContext();

    // Without a ViewGroup parent the view cannot be removed, so construction fails before the view
    // is changed.
    if (parent == null || !(parent instanceof ViewGroup)) {
      throw new OverlayException("Could not get the parent of the WebView for an overlay.");
    }

    parentView = (ViewGroup) parent;
    // The index is read before removeView runs, while the view is still a child of the parent.
    childIndex = parentView.indexOfChild(webView.getView());
    parentView.removeView(webView.getView());
    webView.setHasPendingLoad(true);
  }

} // end of WebViewOverlayHolder class
