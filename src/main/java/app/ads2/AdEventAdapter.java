/*
 * Receives IAdListener binder calls and funnels each one through a ResultCallback5 method to one
 * abstract ad event. Local callers use the ResultCallback5 methods directly, and remote
 * transactions arrive in dispatchTransact with codes 1 to 8. Either way the same path is taken:
 * for example, code 3 calls onStart, which calls onAdLoaded.
 */
package app.ads2;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * In-process side of the ad listener binder (see AdListenerProxy for the transaction codes):
 * each call, local or from a transaction, reaches one of the ad events below.
 */
public abstract class AdEventAdapter extends AbstractStub implements ResultCallback5 {
    public AdEventAdapter() {
        // This descriptor must match the one the remote proxy writes, or its transactions will not
        // be taken as IAdListener calls.
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    public abstract void onAdDismissed();

    public abstract void onVisibilityChanged(int i);

    public abstract void onAdLoaded();

    public abstract void onAdShown();

    public abstract void onAdOpened();

    public abstract void onAdClicked();

    public abstract void onAdImpression();

    public abstract void onError(AdError2 error);

    /**
     * The eight ResultCallback5 methods below map one-to-one onto the abstract events by position,
     * not by name: for example, onError() with no argument reaches onAdClicked, and onCancel
     * reaches onAdImpression.
     */
    @Override
    public final void onSuccess() {
        onAdDismissed();
    }

    @Override
    public final void onProgress(int i) {
        onVisibilityChanged(i);
    }

    @Override
    public final void onStart() {
        onAdLoaded();
    }

    @Override
    public final void onStop() {
        onAdShown();
    }

    @Override
    public final void onComplete() {
        onAdOpened();
    }

    @Override
    public final void onError() {
        onAdClicked();
    }

    @Override
    public final void onCancel() {
        onAdImpression();
    }

    @Override
    public final void onPayload(AdError2 payload) {
        onError(payload);
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: onSuccess(); break;
            case 2: onProgress(data.readInt()); break;
            case 3: onStart(); break;
            case 4: onStop(); break;
            case 5: onComplete(); break;
            case 6: onError(); break;
            case 7: onCancel(); break;
            // Code 8 reads one AdError2 from the parcel through its CREATOR and passes it to
            // onError(AdError2).
            case 8: onPayload(ParcelUtil.readParcelable(data, AdError2.CREATOR)); break;
            // An unknown code returns false without writing a reply, leaving the transaction to
            // the base class's handling.
            default: return false;
        }
        // Written only after the event has run, so an exception thrown by a handler escapes before
        // the reply is marked successful.
        reply.writeNoException();
        return true;
    }
}
