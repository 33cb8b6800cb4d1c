/*
 * Declares the callbacks that an ad view engine implements. A host binds a container view and its
 * clickable and impression views, then forwards touches, clicks, impressions and lifecycle calls
 * to them. The view maps hold WeakReference values, so an implementation must not assume a
 * referenced view is still alive. Bundle-based saveState and restoreState carry state across
 * recreation, and canHandle decides from a Bundle whether this engine applies.
 */
package app.ads2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public abstract interface AdViewCallbacks {
  /**
   * Wires the touch and click listeners onto the given container, clickable views and impression
   * views.
   */
  public abstract void bindListeners(View containerView, Map<String, WeakReference<View>> clickableViews, Map<String, WeakReference<View>> impressionViews, View.OnTouchListener touchListener, View.OnClickListener clickListener);

  public abstract boolean canHandle(Bundle extras);

  /**
   * Builds a JSON object of signals from the same container and view maps that bindListeners
   * receives.
   */
  public abstract JSONObject collectSignals(View containerView, Map<String, WeakReference<View>> clickableViews, Map<String, WeakReference<View>> impressionViews);

  public abstract void destroy();

  public abstract void handleTouch(View containerView, MotionEvent event, View anchorView);

  public abstract boolean hasPendingClick();

  public abstract void pause();

  public abstract void clearState(View containerView, Map<String, WeakReference<View>> clickableViews);

  public abstract void release();

  public abstract void reset();

  public abstract void resume();

  public abstract void sendEvent(String eventName);

  public abstract void setClickHandler(RemoteCallback2 clickHandler);

  public abstract void setIdentifierService(IdentifierService identifierService);

  public abstract void setUnconfirmedClickListener(UnconfirmedClickListener clickListener);

  /**
   * The autoRegister flag is passed through to the implementation with the click.
   */
  public abstract void trackClick(View anchorView, View triggerView, Map<String, WeakReference<View>> clickableViews, Map<String, WeakReference<View>> impressionViews, boolean autoRegister);

  public abstract void unregisterView(View containerView);

  public abstract void onImpression(View triggerView, Map<String, WeakReference<View>> clickableViews, Map<String, WeakReference<View>> impressionViews);

  /**
   * The preserveState flag lets a rebind keep the existing state instead of starting over.
   */
  public abstract void updateViews(View containerView, Map<String, WeakReference<View>> clickableViews, Map<String, WeakReference<View>> impressionViews, boolean preserveState);

  public abstract void cleanup();

  public abstract void restoreState(Bundle state);

  public abstract void saveState(Bundle outState);
}
