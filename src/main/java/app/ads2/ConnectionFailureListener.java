/*
 * Fails the pending SettableFutureImpl with a "Connection failed." RuntimeException whenever a
 * result arrives, whatever the result contains. The exception is set while holding the owner's
 * lock.
 */
package app.ads2;

import app.parcel.ConnectionResult;
import app.cert.ServiceClient;

public final class ConnectionFailureListener implements
    ServiceClient.ResultCallback
{
  public final ServiceConnectionHolder owner;
  public final SettableFutureImpl pending;

   @Override
  public final void onResult(ConnectionResult result)
  {
    ServiceConnectionHolder holder = owner;
    SettableFutureImpl future = pending;
    synchronized (holder.lock)
    {
      future.setException(new RuntimeException("Connection failed."));
      return;
    }
  }

  public ConnectionFailureListener(ServiceConnectionHolder owner, SettableFutureImpl pending)
  {
    this.owner = owner;
    this.pending = pending;
  }


}
