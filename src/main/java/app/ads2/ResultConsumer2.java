/*
 * Consumer that casts its argument to ResultCallback5 and passes the captured error's code to
 * onProgress; any other argument type throws ClassCastException.
 */
package app.ads2;

import android.os.RemoteException;

public final class ResultConsumer2 implements ThrowingConsumer {
  public final AdError2 request;

  @Override
  public void accept(Object object) throws RemoteException {
    ((ResultCallback5) object).onProgress(request.errorCode);
  }

  public ResultConsumer2(AdError2 adsDefs) {
    this.request = adsDefs;
  }
}
