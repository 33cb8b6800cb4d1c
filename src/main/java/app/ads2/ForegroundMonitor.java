/*
 * Keeps one shared foreground flag. When the flag changes and the monitor is registered, the new
 * state is pushed into each pending web view's script, and timed session work is cancelled or
 * cleared if a listener is set. Before registration, setForeground only records the flag.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

/**
 * Tracks the app state and pushes it to the pending web views.
 */
public final class ForegroundMonitor {

  /**
   * One process-wide instance; it keeps a Context, so the static-field leak lint warning is
   * suppressed.
   */
  @SuppressLint("StaticFieldLeak")
  public static final ForegroundMonitor instance = new ForegroundMonitor();

  public boolean foreground;
  public boolean registered;
  public Context context;
  public ForegroundListener listener;
  public BroadcastReceiver receiver;

  /** Sends the current state to every pending web view that still exists. */
  public final void notifyStateChanged() {
    for (WebRequest request : PendingEvents.INSTANCE.getPending()) {
      WebViewHolder holder = request.webViewHolder;
      // A request whose bridge reference returns null is skipped, so no script is sent to a view
      // that is gone.
      if (holder.bridge.get() == null) {
        continue;
      }
      String state = this.foreground ? "foregrounded" : "backgrounded";
      WebViewJs.callJs(holder.getWebView(), "setState", state);
    }
  }

  public static void setForeground(ForegroundMonitor receiver, boolean isForeground) {
    // Setting the value the flag already has does nothing, so repeated calls send no duplicate
    // state.
    if (receiver.foreground != isForeground) {
      receiver.foreground = isForeground;
      if (receiver.registered) {
        receiver.notifyStateChanged();
        if (receiver.listener != null) {
          // Going to the background cancels the session. Coming back removes the queued timeout
          // task and clears the handler.
          if (!receiver.foreground) {
            TaskSession.session.cancel();
          } else {
            TaskSession session = TaskSession.session;
            if (session == null) {
              throw null;
            }
            Handler handler = TaskSession.handler;
            if (handler != null) {
              handler.removeCallbacks(TaskSession.timeoutTask);
              TaskSession.handler = null;
            }
          }
        }
      }
    }
  }
}
