/*
 * Client-side proxy that forwards a metadata-changed notification to a remote listener as
 * transaction code 1, with no arguments added to the parcel.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdMetadataChangedListenerProxy extends BinderProxy implements RemoteCallback3 {
	public AdMetadataChangedListenerProxy(IBinder binder) {
		super(binder, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
	}
	
	@Override
	public void dispatch() throws RemoteException {
		Parcel data = obtainParcel();
		transact(1, data);
	}
}
