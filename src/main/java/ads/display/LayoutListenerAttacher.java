package ads.display;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import ads.signals.AdsComponents;
import app.ads2.ViewListeners;

/**
 * Attaches a global layout listener to the view tree observer of an activity and registers it for
 * a given view.
 */
public final class LayoutListenerAttacher {

  /** The activity whose decor view observer receives the listener. */
  public Activity activity;

  /** The listener to call back when global updates happen. */
  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  /** Whether the view listener is attached. */
  public boolean attached;

  /** The view to listen to global updates. */
  public final View view;

  public boolean pendingAttach;
  public boolean pendingDetach;

  public LayoutListenerAttacher(
      Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
    this.activity = activity;
    this.view = view;
    this.layoutListener = layoutListener;
  }

  /** Removes the listener from the activity's view tree observer. */
  public void detach() {
    // Without an activity nothing is removed and attached stays true, so the listener still counts
    // as attached.
    if (activity == null) {
      return;
    }
    if (attached) {
      // Remove the layout listener from the activity's observer.
      ViewTreeObserver.OnGlobalLayoutListener listener = layoutListener;
      {
        ViewTreeObserver observer = getViewTreeObserver(activity);
        if (observer != null) {
          WebViewAdapter runtime = AdsComponents.instance.platformInfo;
          observer.removeOnGlobalLayoutListener(listener);
        }
      }
      attached = false;
    }
  }

  /** Attaches the listener if it is not attached yet. */
  public void attach() {
    // The attached flag keeps the listener from being added twice.
    if (!attached) {
      // Attach the layout listener to the activity view tree observer.
      ViewTreeObserver.OnGlobalLayoutListener listener = layoutListener;
      if (activity != null) {
        ViewTreeObserver observer = getViewTreeObserver(activity);
        if (observer != null) {
          observer.addOnGlobalLayoutListener(listener);
        }
      }
      // Also register the layout listener for the view itself.
      ViewListeners sharedFlags = AdsComponents.instance.sharedFlags;
      // Registered for the view even when no activity or observer was available.
      ViewListeners.addGlobalLayoutListener(view, layoutListener);
      // Set even if the activity observer was skipped, so a later attach will not retry it.
      attached = true;
    }
  }

  /**
   * Null when the activity has no window or decor view; callers then skip the observer.
   */
  public static ViewTreeObserver getViewTreeObserver(Activity activity) {
    final Window window = activity.getWindow();
    if (window == null) {
      return null;
    }
    final View decorView = window.getDecorView();
    if (decorView == null) {
      return null;
    }
    return decorView.getViewTreeObserver();
  }
}
