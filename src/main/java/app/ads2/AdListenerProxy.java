/*
 * Client-side binder proxy that turns each ResultCallback5 method into one transaction with its
 * own code on a remote listener. Six methods send a parcel with nothing added. onProgress appends
 * its int and onPayload appends its AdError2 before sending.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdListenerProxy extends BinderProxy implements ResultCallback5 {
    public AdListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdListener");
    }
    
    @Override
    public final void onSuccess() throws RemoteException {
        transact(1, obtainParcel());
    }
    
    @Override
    public final void onError() throws RemoteException {
        transact(6, obtainParcel());
    }
    
    @Override
    public final void onStop() throws RemoteException {
        transact(4, obtainParcel());
    }
    
    @Override
    public final void onCancel() throws RemoteException {
        transact(7, obtainParcel());
    }
    
    @Override
    public final void onComplete() throws RemoteException {
        transact(5, obtainParcel());
    }
    
    @Override
    public final void onStart() throws RemoteException {
        transact(3, obtainParcel());
    }
    
    @Override
    public final void onProgress(int i) throws RemoteException {
        // The int goes after whatever obtainParcel has already put in the parcel, so the receiving
        // side of code 2 must read it at that position.
        Parcel data = obtainParcel();
        data.writeInt(i);
        transact(2, data);
    }
    
    @Override
    public final void onPayload(AdError2 adError2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeParcelable(data, adError2);
        transact(8, data);
    }
}
