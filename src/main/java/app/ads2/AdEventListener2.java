/*
 * Callback that takes one event object and may throw RemoteException.
 */
package app.ads2;

import android.os.RemoteException;

public interface AdEventListener2 {
  void onEvent(AppMeasurementService event) throws RemoteException;
}
