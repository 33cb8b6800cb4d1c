package app.ads2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import ads.display.TouchHandler;

/** Frame layout that forwards intercepted touches to a handler. */
public final class TouchInterceptLayout extends FrameLayout {
  public final TouchHandler touchHandler;

  public TouchInterceptLayout(Context context, View adContent, TouchHandler touchHandler) {
    super(context);
    // The layout fills its parent, and the ad content is its only child at construction.
    setLayoutParams(new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    addView(adContent);
    this.touchHandler = touchHandler;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Forwards the touch to the handler and lets it pass through for normal handling.
    touchHandler.onTouch(event);
    return false;
  }

  // Destroys the AdWebView children after removing them from the view hierarchy.
  @Override
  public void removeAllViews() {
    // Webviews are collected first because the child list is empty once super.removeAllViews
    // returns.
    ArrayList<AdWebView2> collectedWebviews = new ArrayList<AdWebView2>();

    for (int i = 0; i < getChildCount(); i++) {
      View view = getChildAt(i);
      if (view != null && view instanceof AdWebView2) {
        collectedWebviews.add((AdWebView2) view);
      }
    }
    
    super.removeAllViews();

    // Each webview is destroyed only after it has been detached, in its former child order.
    for (int i = 0, size = collectedWebviews.size(); i < size; i++) {
      AdWebView2 adWebView = collectedWebviews.get(i);
      adWebView.destroy();
    }
  }
}
