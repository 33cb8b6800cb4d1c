package app.ads2;

import android.os.RemoteException;

public final class RemoteCallback implements Callback2 {

  public final AdError2 payload;

  /**
   * The listener must be a Receiver, or this throws ClassCastException.
   */
  @Override
  public final void notifyCallback(final Object listener) throws RemoteException {
    ((Receiver) listener).deliver(payload);
  }

  public RemoteCallback(final AdError2 payload) {
    this.payload = payload;
  }
}
