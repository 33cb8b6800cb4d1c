package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of INativeCallback: reads each call that {@link NativeCallbackProxy} sends and
 * hands it to the method of the same code.
 */
public abstract class AdServiceStub extends AbstractStub implements NativeCallback {
    protected AdServiceStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onNativeAdLoaded(UnifiedNativeAdMapperStub.asInterface(data.readStrongBinder()));
                break;
            case 2:
                onAdapterError(data.readString());
                break;
            case 3:
                onAdLoadFailed(ParcelUtil.readTypedParcelable(data, AdError2.CREATOR));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
