package app.ads2;

import app.dynamic.CertificateCallback;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder stub for the native custom template ad interface. asInterface returns the local
 * implementation for a same-process binder and a proxy otherwise. dispatchTransact decodes
 * transaction codes 1 to 15, calls the matching method, writes a no-exception header and then any
 * result. Any other code returns false. The codes and argument order must stay in step with the
 * proxy's.
 */
public abstract class NativeTemplateAdStub extends AbstractStub implements AdTemplate {
    public static AdTemplate asInterface(IBinder remote) {
        // A null binder yields null rather than a proxy.
        if (remote == null) {
            return null;
        }
        // queryLocalInterface returns an object only for a binder in this process registered under
        // this descriptor, and that object is then used directly without marshalling.
        IInterface queryLocalInterface = remote.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        if (queryLocalInterface instanceof AdTemplate) {
            return (AdTemplate) queryLocalInterface;
        }
        // A remote binder is wrapped so calls are marshalled through transactions.
        return new AdViewProxy(remote);
    }

    public NativeTemplateAdStub() {
        // This descriptor must equal the one used in asInterface and by the proxy, or local
        // lookups and interface checks fail.
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Parcel parcel = data;
        Parcel parcel2 = reply;
        switch (code) {
            case 1:
                // The string argument is read before the call; the reply holds the no-exception
                // header followed by the string result.
                String templateId = data.readString();
                String result = getTemplateId(templateId);
                reply.writeNoException();
                parcel2.writeString(result);
                break;
            case 2:
                String id = parcel.readString();
                IconDrawable icon = getIcon(id);
                reply.writeNoException();
                // Interfaces are written as binders so the other side can call them back.
                ParcelUtil.writeStrongInterface(parcel2, icon);
                break;
            case 3:
                // Returns the id list as a string list.
                List<String> availableIds = getAvailableTemplateIds();
                reply.writeNoException();
                parcel2.writeStringList(availableIds);
                break;
            case 4:
                String templateType = getTemplateType();
                reply.writeNoException();
                parcel2.writeString(templateType);
                break;
            case 5:
                String id2 = parcel.readString();
                // Void methods still write the no-exception header so the caller can read the
                // reply.
                recordClick(id2);
                reply.writeNoException();
                break;
            case 6:
                destroy();
                reply.writeNoException();
                break;
            case 7:
                VideoController videoController = getVideoController();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, videoController);
                break;
            case 8:
                recordImpression();
                reply.writeNoException();
                break;
            case 9:
                CertificateCallback mediaView = getMediaView();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, mediaView);
                break;
            case 10:
                // The argument arrives as a binder and is turned back into an interface with
                // asInterface before the call.
                boolean visible = isVisible(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                // Booleans go through ParcelUtil so both sides agree on the encoding.
                ParcelUtil.writeBoolean(parcel2, visible);
                break;
            case 11:
                // Code 11 calls no method and replies with a null interface.
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(parcel2, null);
                break;
            case 12:
                boolean loaded = isLoaded();
                reply.writeNoException();
                ParcelUtil.writeBoolean(parcel2, loaded);
                break;
            case 13:
                boolean initialized = isInitialized();
                reply.writeNoException();
                ParcelUtil.writeBoolean(parcel2, initialized);
                break;
            case 14:
                // Registers the listener converted from the incoming binder.
                setListener(CertificateCallback.callbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 15:
                release();
                reply.writeNoException();
                break;
            // Codes other than 1 to 15 are not consumed and return false.
            default:
                return false;
        }
        return true;
    }
}
