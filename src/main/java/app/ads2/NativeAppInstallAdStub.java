/*
 * Decodes incoming binder transactions for a native app-install ad and maps each transaction code
 * from 2 to 19 to one of the abstract getters or actions a subclass supplies. For each handled
 * code it calls that method, writes the no-exception header, then writes the result in a form that
 * fits its type. Strings, a list, a double and a Bundle are written directly, a boolean is written
 * as an int, and the callback, icon, video controller and attribution objects are written as
 * strong interfaces.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

import java.util.List;

public abstract class NativeAppInstallAdStub extends AbstractStub implements ResponseService {


    public NativeAppInstallAdStub() {
        // The descriptor passed here names the remote interface this stub answers for.
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 2:
                // Each result is fetched before the no-exception header is written, so an
                // exception from the getter propagates while the reply is still empty.
                CertificateCallback callback = getCertificateCallback();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, callback);
                return true;
            case 3:
                String adapterName = getAdapterName();
                reply.writeNoException();
                reply.writeString(adapterName);
                return true;
            case 4:
                List images = getImages();
                reply.writeNoException();
                reply.writeList(images);
                return true;
            case 5:
                String version = getVersion();
                reply.writeNoException();
                reply.writeString(version);
                return true;
            case 6:
                IconDrawable icon = getIcon();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, icon);
                return true;
            case 7:
                String body = getBodyText();
                reply.writeNoException();
                reply.writeString(body);
                return true;
            case 8:
                double starRating = getStarRating();
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;
            case 9:
                String id = getResponseId();
                reply.writeNoException();
                reply.writeString(id);
                return true;
            case 10:
                String store = getStore();
                reply.writeNoException();
                reply.writeString(store);
                return true;
            case 11:
                Bundle extras = getExtras();
                reply.writeNoException();
                ParcelUtil.writeParcelable(reply, extras);
                return true;
            case 12:
                // Destroy has no result, so only the header goes into the reply.
                destroy();
                reply.writeNoException();
                return true;
            case 13:
                VideoController videoController = getVideoController();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, videoController);
                return true;
            case 14:
                // Codes 14, 15 and 16 read a Bundle argument from the incoming parcel before
                // calling the subclass method.
                setExtras(ParcelUtil.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 15:
                boolean performClick = performClick(ParcelUtil.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                // The boolean is sent as an int, 1 for true and 0 for false.
                reply.writeInt(performClick ? 1 : 0);
                return true;
            case 16:
                trackView(ParcelUtil.readParcelable(data, Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 17:
                AttributionInfo attributionInfo = getAttributionInfo();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, attributionInfo);
                return true;
            case 18:
                CertificateCallback preloadCallback = getPreloadCallback();
                reply.writeNoException();
                ParcelUtil.writeStrongInterface(reply, preloadCallback);
                return true;
            case 19:
                String mediationAdapter = getMediationAdapter();
                reply.writeNoException();
                reply.writeString(mediationAdapter);
                return true;
            // Any code outside 2 to 19, including 1, returns false to signal that this stub did
            // not handle the call.
            default:
                return false;
        }
    }
}
