/*
 * Runnable that sends the request's statuses to the responder. A RemoteException from that call is
 * passed to Preconditions.report with an empty message instead of being thrown.
 */
package app.ads2;

import android.os.RemoteException;

public final class ReplyRunnable implements Runnable {

  public final AdsInitializer2 request;
  public final ItemsCallback responder;

  public ReplyRunnable(AdsInitializer2 request, ItemsCallback responder) {
    this.request = request;
    this.responder = responder;
  }

  @Override
  public void run() {
    try {
      responder.onItemsReceived(request.getStatuses());
    } catch (RemoteException e) {
      Preconditions.report("", e);
    }
  }
}
