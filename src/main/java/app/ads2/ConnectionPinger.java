/*
 * Shared stateless consumer that sends an empty transaction 1 to the listener proxy it receives.
 */
package app.ads2;

import android.os.RemoteException;

public final class ConnectionPinger implements ThrowingConsumer {
  public static final ThrowingConsumer INSTANCE = new ConnectionPinger();
  
  @Override
  public final void accept(Object object) throws RemoteException {
    // The argument must be a ListenerProxy; anything else fails with ClassCastException.
    ParcelTransport proxy = (ListenerProxy)object;
    proxy.sendTransaction(1, proxy.obtainParcel());
  }
}
