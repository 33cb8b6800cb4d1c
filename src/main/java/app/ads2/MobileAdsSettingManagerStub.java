/*
 * Receives binder transactions for the settings manager interface and turns each numbered code
 * into a call on the abstract methods. Arguments are read from the incoming parcel in order, and
 * results are written to the reply. dispatchTransact returns true for codes 1 to 16 and false for
 * all others. Every handled call writes the no-exception marker before any return value, which is
 * the order in which the calling side reads the reply.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.dynamic.CertificateCallback;

public abstract class MobileAdsSettingManagerStub extends AbstractStub implements MobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int variant) throws RemoteException {
        switch (code) {
            case 1:
                initialize();
                reply.writeNoException();
                break;
            case 2:
                setVolume(data.readFloat());
                reply.writeNoException();
                break;
            case 3:
                setAppIdentifier(data.readString());
                reply.writeNoException();
                break;
            case 4:
                // Booleans are read and written through ParcelUtil, so both ends must use the same
                // encoding.
                setMuted(ParcelUtil.readBoolean(data));
                reply.writeNoException();
                break;
            case 5:
                // Binder arguments are converted with asInterface before the call; parcel reads
                // are positional, so the read order must match the order the caller wrote them.
                openDebugMenu(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                break;
            case 6:
                // Here the string is read before the binder, which is the reverse of code 5.
                loadAd(data.readString(), CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 7:
                float volume = getVolume();
                reply.writeNoException();
                // The float goes after writeNoException so the caller can check the exception
                // header first.
                reply.writeFloat(volume);
                break;
            case 8:
                boolean muted = isMuted();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, muted);
                break;
            case 9:
                String appId = getVersionString();
                reply.writeNoException();
                reply.writeString(appId);
                break;
            case 10:
                setUserAgent(data.readString());
                reply.writeNoException();
                break;
            case 11:
                setSignalListener(AdapterCreatorStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 12:
                addEventListener(ThreadUtils.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 13:
                List appInfo = getAdapterVersions();
                reply.writeNoException();
                // writeTypedList writes the element count followed by each element; a null list is
                // written as a length of -1.
                reply.writeTypedList(appInfo);
                break;
            case 14:
                setConfig(ParcelUtil.readTypedList(data, PairParcelable.CREATOR));
                reply.writeNoException();
                break;
            case 15:
                disableCache();
                reply.writeNoException();
                break;
            case 16:
                // Code 16 resolves its listener inline: a null binder gives a null listener, an
                // in-process object is used directly, and a remote one is wrapped in
                // ResultCallback6Proxy.
                IBinder binder = data.readStrongBinder();
                ResultCallback6 listener;
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    // queryLocalInterface returns the local implementation only when the binder
                    // lives in this process, which avoids a proxy round trip.
                    listener = (iface instanceof ResultCallback6) ? (ResultCallback6) iface : new ResultCallback6Proxy(binder);
                }

                setAppEventListener(listener);
                reply.writeNoException();
                break;
            default:
                // Unknown codes return false without touching the reply.
                return false;
        }

        return true;
    }
}
