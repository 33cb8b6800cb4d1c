/*
 * Dispatches incoming binder transactions by code. dispatchTransact reads each call's arguments
 * from the data parcel in the order the sender wrote them, calls the abstract method for that
 * code, and then writes a no-exception marker into the reply. Subclasses supply the handlers, and
 * the constructor hands the interface descriptor string to AbstractStub.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

/**
 * Receiving side of IMediationAdapterListener: reads each call that
 * {@link MediationAdapterListenerProxy} sends and hands it to the method of the same code.
 */
public abstract class MediationAdapterListenerStub extends AbstractStub {
    public MediationAdapterListenerStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    public abstract void onError(AdError2 error) throws RemoteException;

    public abstract void onResponse(AdResponseInfo response) throws RemoteException;

    public abstract void onErrorCode(int errorCode, String message) throws RemoteException;

    public abstract void onEnd() throws RemoteException;

    public abstract void onStart() throws RemoteException;

    public abstract void onSize(int width) throws RemoteException;

    public abstract void onInit() throws RemoteException;

    public abstract void setState(int state) throws RemoteException;

    public abstract void onClose() throws RemoteException;

    public abstract void onPause() throws RemoteException;

    public abstract void onResume() throws RemoteException;

    public abstract void onMessage(String text) throws RemoteException;

    public abstract void onFinish() throws RemoteException;

    public abstract void onRefresh() throws RemoteException;

    public abstract void onStop() throws RemoteException;

    public abstract void onNotify(String name, String data) throws RemoteException;

    public abstract void onReady() throws RemoteException;

    public abstract void onDismiss() throws RemoteException;

    public abstract void onFail(AdError2 error) throws RemoteException;

    public abstract void onAdView(CertificateCallback view, String message) throws RemoteException;

    public abstract void onMeta(AdInfoService metadata) throws RemoteException;

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onInit();
                break;
            case 2:
                onClose();
                break;
            case 3:
                // Each read advances the parcel, so the reads must follow the sender's write
                // order; here a single int is read.
                setState(data.readInt());
                break;
            case 4:
                onRefresh();
                break;
            case 5:
                onPause();
                break;
            case 6:
                onEnd();
                break;
            case 8:
                onReady();
                break;
            case 9:
                // Two strings are read in turn: the first becomes name and the second becomes
                // data.
                onNotify(data.readString(), data.readString());
                break;
            case 10:
                // The strong binder comes before the string in the parcel. It is wrapped as a
                // CertificateCallback before the string is read.
                onAdView(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()), data.readString());
                break;
            case 11:
                onDismiss();
                break;
            case 13:
                onResume();
                break;
            case 15:
                onStart();
                break;
            case 16:
                // Reads a binder and turns it into the metadata interface through
                // RewardItemStub.asInterface.
                onMeta(RewardItemStub.asInterface(data.readStrongBinder()));
                break;
            case 18:
                onStop();
                break;
            case 20:
                onFinish();
                break;
            case 21:
                onMessage(data.readString());
                break;
            case 22:
                onErrorCode(data.readInt(), data.readString());
                break;
            case 23:
                // Codes 23 and 24 both read an AdError2 through its CREATOR, but 23 goes to onFail
                // and 24 goes to onError.
                onFail(ParcelUtil.readTypedParcelable(data, AdError2.CREATOR));
                break;
            case 24:
                onError(ParcelUtil.readTypedParcelable(data, AdError2.CREATOR));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
