/*
 * Server side of a binder interface. It registers itself under a descriptor, checks that
 * descriptor on application calls, and routes each call to dispatchTransaction for subclasses to
 * handle.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceStub extends Binder implements IInterface {

  public RemoteInterfaceStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public final boolean onTransact(int code, Parcel request, Parcel reply, int flags)
      throws RemoteException {
    // Codes above 0x00FFFFFF are outside the user call range and go to Binder's own handling
    // first; unhandled ones still reach dispatch.
    if (code > 0x00FFFFFF) {
      if (super.onTransact(code, request, reply, flags)) {
        return true;
      }
    } else {
      // Application codes must carry the matching interface token, or enforceInterface throws.
      request.enforceInterface(getInterfaceDescriptor());
    }
    return dispatchTransaction(code, request, reply, flags);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }


  public boolean dispatchTransaction(int code, Parcel request, Parcel reply, int flags)
      throws RemoteException {
    // The base stub handles no codes, so every call reports unhandled unless a subclass overrides
    // this.
    return false;
  }
}
