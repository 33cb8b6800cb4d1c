/*
 * Turns a service connection result into a failed future.
 */
package app.ads2;

import app.cert.ServiceClient;
import app.parcel.ConnectionResult;

public final class ConnectionListener implements ServiceClient.ResultCallback {
  public final SettableFutureImpl listenable;

  public ConnectionListener(SettableFutureImpl listenable) {
    this.listenable = listenable;
  }

  @Override
  public final void onResult(ConnectionResult connectionResult) {
    this.listenable.setException(new RuntimeException("Connection failed."));
  }
}
