/*
 * Handles two kinds of message for a ConnectionManager, each keyed by a ConnectionKey in msg.obj.
 * A message with what 0 tears down an idle connection, and a message with what 1 handles a bind
 * timeout. Both hold the lock on the manager's connections map while they read and change entries.
 * Any other code returns false, leaving the message unhandled here.
 */
package app.cert;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.common.Preconditions;
import app.tracking.ConnectionTracker;

/** Callback used to handle messages in {@link ConnectionManager}. */
public final class SupervisorHandlerCallback implements Handler.Callback {

  public SupervisorHandlerCallback(ConnectionManager supervisor) {
    this.supervisor = supervisor;
  }

  public final ConnectionManager supervisor;

  @Override
  public final boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        synchronized (supervisor.connections) {

          ConnectionState state =
              supervisor.connections.get((ConnectionKey) msg.obj);
          // Only an entry with no remaining service connections is torn down; if connections were
          // added before this message ran, the entry stays.
          if (state != null && state.serviceConnections.isEmpty()) {
            if (state.bound) {
              // Cancels any pending what-1 message for this entry's timeoutToken before unbinding,
              // so that timeout does not run for a connection that is gone.
              state.manager.handler.removeMessages(1, state.timeoutToken);
              ConnectionManager cm = state.manager;
              ConnectionTracker connectionTracker = cm.connectionTracker;
              Context context = cm.applicationContext;
              connectionTracker.unbindService(context, state);
              state.bound = false;
              // After unbinding, the entry is marked unbound with state 2; it is then removed from
              // the map whether or not it was bound.
              state.state = 2;
            }
            supervisor.connections.remove((ConnectionKey) msg.obj);
          }
          return true;
        }
      case 1:
        synchronized (supervisor.connections) {

          ConnectionState state =
              supervisor.connections.get((ConnectionKey) msg.obj);
          // Acts only while the entry is still in state 3; in any other state the message is
          // ignored.
          if (state != null && state.state == 3) {
            String componentName =
                String.valueOf((ConnectionKey) msg.obj);
            int length = componentName.length();
            // 47 is the length of the fixed prefix appended next, so the builder is sized for the
            // whole message.
            StringBuilder sb = new StringBuilder(length + 47);
            sb.append("Timeout waiting for ServiceConnection callback ");
            sb.append(componentName);
            Exception exception = new Exception();
            Log.e("GmsClientSupervisor", sb.toString(), exception);
            ComponentName componentName2 = state.componentName;
            // Picks a component name for the disconnect: first the one on the state, then the
            // key's, and last one built from the key's action with class name "unknown".
            // checkNotNull fails if the action is also null.
            if (componentName2 == null) {
              componentName2 = ((ConnectionKey) msg.obj).componentName;
            }
            if (componentName2 == null) {
              String action = ((ConnectionKey) msg.obj).action;
              Preconditions.checkNotNull(action);
              componentName2 = new ComponentName(action, "unknown");
            }
            // Treats the timeout as a disconnect of that component.
            state.onServiceDisconnected(componentName2);
          }
          return true;
        }
      default:
        return false;
    }
  }

}
