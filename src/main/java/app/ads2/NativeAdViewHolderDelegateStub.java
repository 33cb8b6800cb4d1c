/*
 * Receives binder calls for a native ad view holder delegate and routes each transaction code to
 * onNotify, onRegister or onUnregister. asInterface gives callers a RemoteService for any binder.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

public abstract class NativeAdViewHolderDelegateStub extends AbstractStub implements RemoteService {
    public NativeAdViewHolderDelegateStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
    }

    /**
     * A null binder yields null, a binder whose object lives in this process returns that object
     * directly, and any other binder is wrapped in a NativeAdViewHolderDelegateProxy.
     */
    public static RemoteService asInterface(IBinder binder) {
        if(binder == null) {
            return null;
        }

        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
        if((local instanceof RemoteService)) {
            return ((RemoteService)local);
        }

        return new NativeAdViewHolderDelegateProxy(binder);
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 and 3 read one strong binder from data and turn it into a CertificateCallback
        // interface, code 2 reads nothing, and any other code returns false without writing a
        // reply.
        if(code != 1) {
            switch(code) {
                case 2: {
                    this.onUnregister();
                    break;
                }
                case 3: {
                    this.onRegister(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                    break;
                }
                default: {
                    return false;
                }
            }
        }
        else {
            this.onNotify(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
        }

        // Every handled code writes the no-exception marker into reply before returning true.
        reply.writeNoException();
        return true;
    }
}
