package app.ads2;

import android.os.RemoteException;

public final class RemoteCallback implements ThrowingConsumer {

  public final AdError2 payload;

  /**
   * The listener must be a Receiver, or this throws ClassCastException.
   */
  @Override
  public final void accept(final Object listener) throws RemoteException {
    ((Receiver) listener).deliver(payload);
  }

  public RemoteCallback(final AdError2 payload) {
    this.payload = payload;
  }
}
