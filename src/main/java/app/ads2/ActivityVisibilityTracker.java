/*
 * Tracks whether one weakly held view is really visible on screen, and records when it last became
 * fully visible. Attach and detach, scroll, global layout and activity lifecycle callbacks each
 * lead to updateVisibilityState, which packs every reason the view is hidden into a bit mask and
 * stores the elapsed realtime when the mask turns zero. setView swaps the tracked view and moves
 * the attach listener and observers to it. registerObservers and unregisterObservers come in
 * pairs, because the screen receiver and the lifecycle callbacks are registered on the application
 * context rather than on the view.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class ActivityVisibilityTracker implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener, Application.ActivityLifecycleCallbacks {
  /**
   * One shared main-thread handler that posts a VisibilityCheckTask after an activity resumes or
   * the view detaches.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final ViewVisibilityListener callback;
  /**
   * -1 means there is no value from the activity callbacks. Otherwise it holds 0 or 4, set by
   * updateActivityVisibility for the activity hosting the view, and it is used instead of the
   * view's own window visibility.
   */
  public int cachedVisibility = -1;
  public final Context context;
  public final KeyguardManager keyguardManager;
  /**
   * Last computed mask, or -1 for none. Because of -1, the first computed mask counts as a change,
   * even when it is 0.
   */
  public byte lastState = -1;
  /**
   * Only created when the application context is an Application; without one, lifecycle
   * registration is skipped everywhere.
   */
  public LifecycleForwarder lifecycleCallbacks;
  public Application application;
  public final PowerManager powerManager;
  public BroadcastReceiver screenReceiver;
  public WeakReference<View> viewRef;
  public WeakReference<ViewTreeObserver> viewTreeObserverRef;
  /**
   * -3 means no view, -2 means a view is set but not yet evaluated, and values below -3 encode a
   * hidden mask as -3 minus the mask. Any other value is the elapsed realtime at which the view
   * became fully visible.
   */
  public long visibilityTimestamp = -3;

  public ActivityVisibilityTracker(Context context, ViewVisibilityListener callback) {
    // The application context is kept, so the receiver and the lifecycle callbacks are not tied to
    // any one activity.
    this.context = context.getApplicationContext();
    this.callback = callback;
    this.powerManager = (PowerManager) this.context.getSystemService("power");
    this.keyguardManager = (KeyguardManager) this.context.getSystemService("keyguard");
    Context context2 = this.context;
    if (context2 instanceof Application) {
      this.application = (Application) context2;
      this.lifecycleCallbacks = new LifecycleForwarder(this.application, this);
    }
    // Gives viewRef an empty reference and sets visibilityTimestamp to -3.
    setView(null);
  }

  public final void updateVisibilityState() {
    if (this.viewRef != null) {
      View view = getView();
      if (view == null) {
        // The view was collected or never set, so reset to "no view" and forget the last mask.
        this.visibilityTimestamp = -3;
        this.lastState = -1;
      } else {
        // Bit 1 is set when the view itself is not VISIBLE (0).
        byte state = 0;
        if (view.getVisibility() != 0) {
          state = 1;
        }
        // Bit 2 is set when the view or one of its ancestors is hidden, or the view is not
        // attached.
        if (!view.isShown()) {
          state |= 2;
        }
        PowerManager powerManager = this.powerManager;
        // Bit 4 is set when the screen is off.
        if (powerManager != null && !powerManager.isScreenOn()) {
          state |= 4;
        }
        // Bit 8 is only checked when the listener's checkKeyguard is false. It is set when the
        // keyguard is up and either no hosting activity is found or that activity's window lacks
        // flag 524288.
        if (!this.callback.checkKeyguard) {
          KeyguardManager keyguardManager = this.keyguardManager;
          if (keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode()) {
            Activity activity = ActivityUtils.getActivity(view);
            if (activity != null) {
              WindowManager.LayoutParams attributes;
              Window window = activity.getWindow();
              if (window == null) {
                attributes = null;
              } else {
                attributes = window.getAttributes();
              }
              if (attributes == null || (attributes.flags & 524288) == 0) {
                state |= 8;
              }
            } else {
              state |= 8;
            }
          }
        }
        // Bits 16 and 32 are set when no part of the view is visible in global or in local
        // coordinates.
        if (!view.getGlobalVisibleRect(new Rect())) {
          state |= 16;
        }
        if (!view.getLocalVisibleRect(new Rect())) {
          state |= 32;
        }
        // Bit 64 is set when the window is not visible; cachedVisibility overrides
        // getWindowVisibility whenever it is not -1.
        int windowVisibility = view.getWindowVisibility();
        int i = this.cachedVisibility;
        if ((i != -1 ? i : windowVisibility) != 0) {
          state |= 64;
        }
        // Only a change of mask updates the timestamp, so repeated events while the view stays
        // visible keep the first time. For example, mask 0 stores elapsedRealtime, and mask 5
        // (bits 1 and 4) stores -3 - 5 = -8.
        if (this.lastState != state) {
          this.lastState = state;
          this.visibilityTimestamp = (state == 0) ? SystemClock.elapsedRealtime() : ((long) -3) - ((long) state);
        }
      }
    }
  }

  /**
   * Removes the listeners from the stored observer and also from the view's current one, since the
   * two can differ. Each step swallows its own exceptions, so one failure does not skip the rest.
   */
  public final void unregisterObservers(View view) {
    try {
      WeakReference<ViewTreeObserver> weakReference = this.viewTreeObserverRef;
      if (weakReference != null) {
        ViewTreeObserver viewTreeObserver = weakReference.get();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
          viewTreeObserver.removeOnScrollChangedListener(this);
          viewTreeObserver.removeGlobalOnLayoutListener(this);
        }
        this.viewTreeObserverRef = null;
      }
    } catch (Exception ignored) {
    }
    try {
      ViewTreeObserver viewTreeObserver2 = view.getViewTreeObserver();
      if (viewTreeObserver2.isAlive()) {
        viewTreeObserver2.removeOnScrollChangedListener(this);
        viewTreeObserver2.removeGlobalOnLayoutListener(this);
      }
    } catch (Exception ignored) {
    }
    BroadcastReceiver broadcastReceiver = this.screenReceiver;
    if (broadcastReceiver != null) {
      try {
        this.context.unregisterReceiver(broadcastReceiver);
      } catch (Exception ignored) {
      }
      // Cleared so that the next registerObservers registers a new receiver.
      this.screenReceiver = null;
    }
    Application application2 = this.application;
    if (application2 != null) {
      try {
        // lifecycleCallbacks stays set, so a later registerObservers registers the same forwarder
        // again.
        application2.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Stores the visibility only for the activity whose decor view shares a root with the tracked
   * view; callbacks from other activities are ignored.
   */
  public final void updateActivityVisibility(Activity activity, int i) {
    if (this.viewRef != null) {
      Window window = activity.getWindow();
      if (window != null) {
        View peekDecorView = window.peekDecorView();
        View view = getView();
        if (view != null && peekDecorView != null && view.getRootView() == peekDecorView.getRootView()) {
          this.cachedVisibility = i;
        }
      }
    }
  }

  public final void registerObservers(View view) {
    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
    if (viewTreeObserver.isAlive()) {
      this.viewTreeObserverRef = new WeakReference<>(viewTreeObserver);
      viewTreeObserver.addOnScrollChangedListener(this);
      viewTreeObserver.addOnGlobalLayoutListener(this);
    }
    // The receiver is only created when none exists, so attaching again does not register it
    // twice.
    if (this.screenReceiver == null) {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.intent.action.SCREEN_ON");
      intentFilter.addAction("android.intent.action.SCREEN_OFF");
      intentFilter.addAction("android.intent.action.USER_PRESENT");
      this.screenReceiver = new ReceiverAdapter(this);
      this.context.registerReceiver(this.screenReceiver, intentFilter);
    }
    Application application2 = this.application;
    if (application2 != null) {
      try {
        application2.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
      } catch (Exception ignored) {
      }
    }
  }

  public final View getView() {
    WeakReference<View> weakReference = this.viewRef;
    if (weakReference != null) {
      return weakReference.get();
    }
    return null;
  }

  /**
   * Returns the stored value unless it is -2 or lower and the view is gone; that case collapses to
   * -3. For example, -2 with a collected view returns -3.
   */
  public final long getVisibilityTimestamp() {
    if (this.visibilityTimestamp > -2 || getView() != null) {
      return this.visibilityTimestamp;
    }
    this.visibilityTimestamp = -3;
    return -3;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    // Created, started and resumed mark the hosting window visible (0), while paused marks it 4.
    updateActivityVisibility(activity, 0);
    updateVisibilityState();
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    updateVisibilityState();
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    updateActivityVisibility(activity, 4);
    updateVisibilityState();
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    updateActivityVisibility(activity, 0);
    updateVisibilityState();
    // Also posts a VisibilityCheckTask to the main looper, which runs after this callback returns.
    mainHandler.post(new VisibilityCheckTask(this));
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    updateVisibilityState();
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    updateActivityVisibility(activity, 0);
    updateVisibilityState();
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    updateVisibilityState();
  }

  @Override
  public final void onGlobalLayout() {
    updateVisibilityState();
  }

  @Override
  public final void onScrollChanged() {
    updateVisibilityState();
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    // Attach and detach drop the visibility taken from activity callbacks, so the view's own
    // window visibility applies again.
    this.cachedVisibility = -1;
    registerObservers(view);
    updateVisibilityState();
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    this.cachedVisibility = -1;
    // The state is evaluated before the observers are removed; the posted task runs later on the
    // main thread.
    updateVisibilityState();
    mainHandler.post(new VisibilityCheckTask(this));
    unregisterObservers(view);
  }

  /**
   * The old view's listener and observers are removed first. Observers are registered at once only
   * if the view has a window token or its window visibility is not 8; otherwise
   * onViewAttachedToWindow registers them later.
   */
  public final void setView(View view) {
    View view2 = getView();
    if (view2 != null) {
      view2.removeOnAttachStateChangeListener(this);
      unregisterObservers(view2);
    }
    this.viewRef = new WeakReference<>(view);
    if (view != null) {
      if (view.getWindowToken() != null || view.getWindowVisibility() != 8) {
        registerObservers(view);
      }
      view.addOnAttachStateChangeListener(this);
      this.visibilityTimestamp = -2;
    } else {
      this.visibilityTimestamp = -3;
    }
  }
}
