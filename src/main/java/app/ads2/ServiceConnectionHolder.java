/*
 * Owns a cache service connection and a bound flag under one lock; unbindSafely disconnects the
 * connection and clears it.
 */
package app.ads2;

import android.content.Context;
import android.os.Binder;

import javax.annotation.concurrent.GuardedBy;

public final class ServiceConnectionHolder {
  public final Object lock;
  @GuardedBy("lock")
  public CacheServiceClient connection;
  @GuardedBy("lock")
  public boolean bound;
  public final Context context;

  public ServiceConnectionHolder(Context context) {
    this.lock = new Object();
    this.bound = false;
    this.context = context;
  }

  public static void unbindSafely(ServiceConnectionHolder connectionHolder) {
    synchronized (connectionHolder.lock) {
      // Returns early when there is no connection, so a second call does nothing.
      if (connectionHolder.connection == null) {
        return;
      }
      connectionHolder.connection.disconnect2();
      connectionHolder.connection = null;
      // Flushes Binder commands pending on this thread to the kernel after the disconnect.
      Binder.flushPendingCommands();
    }
  }
}
