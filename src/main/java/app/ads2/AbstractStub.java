/*
 * Base for local Binder objects: the constructor registers the object under its interface
 * descriptor, onTransact checks that descriptor on user calls, and subclasses decode each call in
 * dispatchTransact.
 */
package app.ads2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractStub extends Binder implements IInterface {
	public AbstractStub(String name) {
		attachInterface(this, name);
	}

	@Override
	public final boolean onTransact(int what, Parcel data, Parcel reply, int flag) throws RemoteException {
		// Codes above the last user transaction are handled by Binder itself.
		if (what > 0xffffff) {
			if (super.onTransact(what, data, reply, flag)) {
				return true;
			}
		} else {
			// Throws if the caller wrote a different interface token first, so a parcel meant for
			// another interface is never decoded.
			data.enforceInterface(getInterfaceDescriptor());
		}

		// System codes that Binder itself did not handle also reach the subclass, with no token
		// check.
		return dispatchTransact(what, data, reply, flag);
	}

	public abstract boolean dispatchTransact(int what, Parcel data, Parcel reply, int flag) throws RemoteException;

	@Override
	public final IBinder asBinder() {
		return this;
	}
}
