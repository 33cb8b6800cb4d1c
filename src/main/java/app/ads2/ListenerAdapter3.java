/*
 * Adapts a remote service for a ThrowingConsumer callback: the result is cast to Stub and told the
 * ad loaded, receiving this service.
 */
package app.ads2;

import android.os.RemoteException;

public final class ListenerAdapter3 implements ThrowingConsumer {
  public final RemoteServiceInterface remoteService;

  public ListenerAdapter3(RemoteServiceInterface remoteService)
  {
    this.remoteService = remoteService;
  }

  @Override
  public final void accept(Object result) throws RemoteException {
    RemoteServiceInterface service = this.remoteService;
    ((Stub) result).onAdLoaded(service);
  }
}
