/*
 * Forwards global layout events to a listener held only weakly, so keeping this wrapper registered
 * does not keep that listener alive. Once the listener has been collected, the next layout event
 * unregisters the wrapper from the view tree observer supplied by ViewListenerBase.
 */
package app.ads2;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import ads.display.WebViewAdapter;
import ads.signals.AdsComponents;

public final class WeakGlobalLayoutListener extends ViewListenerBase implements
    ViewTreeObserver.OnGlobalLayoutListener {
  /**
   * Weak so the wrapped listener can be garbage collected while this wrapper stays registered with
   * the view tree.
   */
  public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

  public WeakGlobalLayoutListener(View treeRef, ViewTreeObserver.OnGlobalLayoutListener listener) {
    super(treeRef);
    listenerRef = new WeakReference<>(listener);
  }

  @Override
  public final void onGlobalLayout() {
    ViewTreeObserver.OnGlobalLayoutListener listener = listenerRef.get();
    if (listener != null) {
      listener.onGlobalLayout();
    } else {
      // When no observer is available, nothing is removed and the wrapper stays registered.
      ViewTreeObserver observer = getViewTreeObserver();
      if (observer != null) {
        removeListener(observer);
      }
    }
  }

  @Override
  public final void removeListener(ViewTreeObserver observer) {
    WebViewAdapter platformInfo = AdsComponents.instance.platformInfo;
    // Removes this wrapper itself from the observer; removeOnGlobalLayoutListener requires API
    // level 16 or later.
    observer.removeOnGlobalLayoutListener(this);
  }
}
