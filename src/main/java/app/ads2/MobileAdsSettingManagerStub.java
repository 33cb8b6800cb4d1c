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
                setAppVolume(data.readFloat());
                reply.writeNoException();
                break;
            case 3:
                setAppId(data.readString());
                reply.writeNoException();
                break;
            case 4:
                setAppMuted(ParcelUtil.readBoolean(data));
                reply.writeNoException();
                break;
            case 5:
                registerCallback(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                break;
            case 6:
                registerNamedCallback(data.readString(), CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 7:
                float volume = getAppVolume();
                reply.writeNoException();
                reply.writeFloat(volume);
                break;
            case 8:
                boolean muted = isAppMuted();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, muted);
                break;
            case 9:
                String appId = getAppId();
                reply.writeNoException();
                reply.writeString(appId);
                break;
            case 10:
                setPluginName(data.readString());
                reply.writeNoException();
                break;
            case 11:
                setAdapterCreator(AdapterCreatorStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 12:
                setInitializationListener(ThreadUtils.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 13:
                List appInfo = getAppInfos();
                reply.writeNoException();
                reply.writeTypedList(appInfo);
                break;
            case 14:
                setPairs(ParcelUtil.readTypedList(data, PairParcelable.CREATOR));
                reply.writeNoException();
                break;
            case 15:
                reset();
                reply.writeNoException();
                break;
            case 16:
                IBinder binder = data.readStrongBinder();
                ResultCallback6 listener;
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    listener = (iface instanceof ResultCallback6) ? (ResultCallback6) iface : new ResultCallback6Proxy(binder);
                }

                setOnAdInspectorClosedListener(listener);
                reply.writeNoException();
                break;
            default:
                return false;
        }

        return true;
    }
}
