/*
 * Adapts callback events to the listener held in the pair: success becomes onEnd, a load error
 * becomes onFail, and a text error becomes onErrorCode with code 0 and the same message.
 */
package app.ads2;

import android.os.RemoteException;

public final class ForwardingCallback2 extends CallbackBase {
  public final AdapterListenerPair<AdRequestService, DelegatingAdCallback> holder;

  public ForwardingCallback2(AdapterListenerPair adapterSlotHolder) {
    this.holder = adapterSlotHolder;
  }

  @Override
  public void onSuccess() throws RemoteException {
    holder.listener.onEnd();
  }

  @Override
  public void onResult(AdError2 loadAdError) throws RemoteException {
    holder.listener.onFail(loadAdError);
  }

  @Override
  public void onError(String message) throws RemoteException {
    holder.listener.onErrorCode(0, message);
  }
}
