/*
 * Client side of a binder interface: it builds request parcels headed by the interface token and
 * performs synchronous transactions on the remote binder.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
  public RemoteInterfaceProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }
  
  public final Parcel obtainRequestParcel() {
    Parcel parcel = Parcel.obtain();
    // The token lets the receiving stub's enforceInterface check that the request targets this
    // descriptor.
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }
  
  public final Parcel transact(int code, Parcel requestParcel) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      // Flags 0 makes this a blocking, two-way call.
      remote.transact(code, requestParcel, reply, 0);
      // Rethrows any exception the remote side wrote into the reply.
      reply.readException();
      return reply;
    }
    catch (RuntimeException | RemoteException e) {
      // On failure the reply is recycled here; on success the caller owns the reply and must
      // recycle it.
      reply.recycle();
      throw e;
    } finally {
      // The request parcel is recycled on every path, so callers must not reuse it.
      requestParcel.recycle();
    }
  }

  public final IBinder remote;
  public final String descriptor;

  @Override
  public final IBinder asBinder() {
    return remote;
  }
}
