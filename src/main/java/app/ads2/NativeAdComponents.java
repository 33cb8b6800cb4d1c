/*
 * A binder interface that exposes a native ad's headline, body and images. Each call can throw
 * RemoteException.
 */
package app.ads2;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeAdComponents extends IInterface {
  String getHeadline() throws RemoteException;

  String getBody() throws RemoteException;

  List<ParcelableData> getImages() throws RemoteException;
}
