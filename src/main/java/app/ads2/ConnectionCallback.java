/*
 * Connection callback that acts only on the first onConnected2. Under the holder's lock it sets
 * the bound flag and, if a connection exists, submits a ConnectTask to the default pool. It then
 * registers a CancelTask, run directly, on the provider's delegate with the returned future.
 * Suspension is ignored.
 */
package app.ads2;

import android.os.Bundle;
import app.cert.ServiceClient;

public final class ConnectionCallback implements ServiceClient.ProgressCallbacks {

  public final ServiceConnectionHolder holder;
  public final CacheRequest clientInfo;
  public final SettableFutureImpl provider;

  public ConnectionCallback(ServiceConnectionHolder holder, CacheRequest clientInfo, SettableFutureImpl provider) {
    this.holder = holder;
    this.clientInfo = clientInfo;
    this.provider = provider;
  }

  @Override
  public void onConnected2(Bundle connectionHint) {
    synchronized (holder.lock) {
      // Later callbacks return here, so at most one ConnectTask is submitted.
      if (holder.bound) {
        return;
      }
      holder.bound = true;
      CacheServiceClient connection = holder.connection;
      if (connection != null) {
        ExecutingFuture future = ThreadPools.DEFAULT.submitRunnableListenable(new ConnectTask(this, connection, clientInfo, provider));
        provider.delegate.execute(new CancelTask(provider, future), ThreadPools.DIRECT);
      }
    }
  }

  @Override
  public void onConnectionSuspended(int cause) {
  }
}
