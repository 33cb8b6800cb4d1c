/*
 * Server-side Binder stub for a unified native ad interface. It turns each incoming transaction
 * code into a call on the NativeAdAssetSource methods that a concrete subclass supplies. Arguments
 * are read from the request parcel, and the reply parcel gets a no-exception marker followed by
 * any result. Codes 2 to 32 are handled; any other code is reported as unhandled.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.CertificateCallback;

import java.util.List;

public abstract class NativeAdBinderStub extends AbstractStub implements NativeAdAssetSource {

    public NativeAdBinderStub() {
        // The descriptor of the served interface is handed to the base stub.
        super("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Starts as null so that case 21 passes null when the caller sends no binder.
        UnconfirmedClickListener unconfirmedClickListener = null;
        CertificateCallback certificateCallback;
        CertificateCallback certificateCallback2;
        switch (i) {
            case 2:
            String headline = getHeadline();
            // Every handled case writes the no-exception marker before any result, so the client
            // can read the status first and then the value.
            parcel2.writeNoException();
            parcel2.writeString(headline);
            return true;
            case 3:
            List images = getImages();
            parcel2.writeNoException();
            parcel2.writeList(images);
            return true;
            case 4:
            String body = getBody();
            parcel2.writeNoException();
            parcel2.writeString(body);
            return true;
            case 5:
            IconDrawable icon = getIcon();
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, icon);
            return true;
            case 6:
            String callToAction = getCallToAction();
            parcel2.writeNoException();
            parcel2.writeString(callToAction);
            return true;
            case 7:
            String advertiser = getAdvertiser();
            parcel2.writeNoException();
            parcel2.writeString(advertiser);
            return true;
            case 8:
            double starRating = getStarRating();
            parcel2.writeNoException();
            parcel2.writeDouble(starRating);
            return true;
            case 9:
            String store = getStore();
            parcel2.writeNoException();
            parcel2.writeString(store);
            return true;
            case 10:
            String price = getPrice();
            parcel2.writeNoException();
            parcel2.writeString(price);
            return true;
            case 11:
            VideoController videoController = getVideoController();
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, videoController);
            return true;
            case 12:
            String mediationAdapterClassName = getMediationAdapterClassName();
            parcel2.writeNoException();
            parcel2.writeString(mediationAdapterClassName);
            return true;
            case 13:
            // Actions without a result reply with the marker alone; cases 17, 22, 27 and 28 follow
            // the same shape.
            recordImpression();
            parcel2.writeNoException();
            return true;
            case 14:
            AttributionInfo attributionInfo = getAttributionInfo();
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, attributionInfo);
            return true;
            case 15:
            // The click payload arrives as a Bundle rebuilt through Bundle.CREATOR; cases 16 and
            // 17 read their Bundle the same way.
            performClick(ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
            parcel2.writeNoException();
            return true;
            case 16:
            boolean z = shouldRecordImpression(ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
            parcel2.writeNoException();
            // The boolean is written as an int, 1 or 0, while cases 24 and 30 use
            // ParcelUtil.writeBoolean instead.
            parcel2.writeInt(z ? 1 : 0);
            return true;
            case 17:
            reportTouchEvent(ParcelUtil.readParcelable(parcel, Bundle.CREATOR));
            parcel2.writeNoException();
            return true;
            case 18:
            certificateCallback = getMediaContent();
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, certificateCallback);
            return true;
            case 19:
            certificateCallback2 = getMediaView();
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, certificateCallback2);
            return true;
            case 20:
            Bundle bundle = getExtras();
            parcel2.writeNoException();
            // Extras go through writeBundle rather than writeParcelable.
            ParcelUtil.writeBundle(parcel2, bundle);
            return true;
            case 21:
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder leaves the listener null. Otherwise queryLocalInterface returns the
            // local object when caller and stub share a process, and a proxy wraps the remote
            // binder in any other case.
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
                unconfirmedClickListener = queryLocalInterface instanceof UnconfirmedClickListener ?
                        (UnconfirmedClickListener) queryLocalInterface : new UnconfirmedClickProxy(readStrongBinder);
            }
            setUnconfirmedClickListener(unconfirmedClickListener);
            parcel2.writeNoException();
            return true;
            case 22:
            destroy();
            parcel2.writeNoException();
            return true;
            case 23:
            List availableAssets = getAvailableAssets();
            parcel2.writeNoException();
            parcel2.writeList(availableAssets);
            return true;
            case 24:
            boolean isCustomClick = isCustomClick();
            parcel2.writeNoException();
            ParcelUtil.writeBoolean(parcel2, isCustomClick);
            return true;
            case 25:
            // Cases 25, 26 and 32 convert the raw binder with the matching stub's asInterface
            // before passing it on.
            setMuteThisAdListener(MuteThisAdReasonStub.asInterface(parcel.readStrongBinder()));
            parcel2.writeNoException();
            return true;
            case 26:
            setAdClickListener(BinderStub.asInterface(parcel.readStrongBinder()));
            parcel2.writeNoException();
            return true;
            case 27:
            pause();
            parcel2.writeNoException();
            return true;
            case 28:
            resume();
            parcel2.writeNoException();
            return true;
            case 29:
            IAdVideoController ret = getMediaController();
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, ret);
            return true;
            case 30:
            boolean hasPendingClick = hasPendingClick();
            parcel2.writeNoException();
            ParcelUtil.writeBoolean(parcel2, hasPendingClick);
            return true;
            case 31:
            NativeAdComponents components = getComponents();
            parcel2.writeNoException();
            ParcelUtil.writeParcelable(parcel2, components);
            return true;
            case 32:
            setNativeListener(NativeListenerStub.asInterface(parcel.readStrongBinder()));
            parcel2.writeNoException();
            return true;
            default:
            // Unknown codes write nothing to the reply.
            return false;
        }
    }
}
