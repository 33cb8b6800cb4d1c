/*
 * Applies the held AdError2 to each AppCommand it receives. Any other argument fails the cast, and
 * a RemoteException from process goes up to the caller.
 */
package app.ads2;

import android.os.RemoteException;

public final class RequestConsumer implements ThrowingConsumer {
  public final AdError2 request;

  public RequestConsumer(AdError2 request) {
    this.request = request;
  }

  @Override
  public final void accept(Object command) throws RemoteException {
    ((AppCommand) command).process(this.request);
  }
}
