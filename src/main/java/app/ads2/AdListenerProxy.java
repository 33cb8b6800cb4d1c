package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy for the ad listener. The transaction codes are fixed by the remote interface:
 * onSuccess 1, onProgress 2, onStart 3, onStop 4, onComplete 5, onError 6, onCancel 7, onPayload
 * 8.
 */
public final class AdListenerProxy extends BinderProxy implements ResultCallback5 {
    public AdListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdListener");
    }
    
    @Override
    public final void onSuccess() throws RemoteException {
        transactAndRecycle(1, obtainInterfaceData());
    }
    
    @Override
    public final void onError() throws RemoteException {
        transactAndRecycle(6, obtainInterfaceData());
    }
    
    @Override
    public final void onStop() throws RemoteException {
        transactAndRecycle(4, obtainInterfaceData());
    }
    
    @Override
    public final void onCancel() throws RemoteException {
        transactAndRecycle(7, obtainInterfaceData());
    }
    
    @Override
    public final void onComplete() throws RemoteException {
        transactAndRecycle(5, obtainInterfaceData());
    }
    
    @Override
    public final void onStart() throws RemoteException {
        transactAndRecycle(3, obtainInterfaceData());
    }
    
    @Override
    public final void onProgress(int i) throws RemoteException {
        Parcel data = obtainInterfaceData();
        // The int is written after the interface header, in the order the receiver reads it.
        data.writeInt(i);
        transactAndRecycle(2, data);
    }
    
    @Override
    public final void onPayload(AdError2 adError2) throws RemoteException {
        Parcel data = obtainInterfaceData();
        ParcelUtil.writeParcelable(data, adError2);
        transactAndRecycle(8, data);
    }
}
