package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side binder proxy of the custom template ad loaded listener; onResult sends the ad under
 * code 1, the code CustomTemplateAdLoadedListenerStub dispatches.
 */
public final class IAdResponseCallbackProxy extends ParcelTransport implements IAdResponseCallback {

    public IAdResponseCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    @Override
    public final void onResult(AdTemplate adView) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeStrongInterface(data, adView);
        transact(1, data);
    }
}
