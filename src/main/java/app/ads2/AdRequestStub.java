/*
 * Serves the ad request service over binder: dispatchTransact picks a branch by transaction code,
 * reads the arguments from the request parcel, turns any callback binder into a listener and calls
 * the matching load method. Codes 4, 5, 6 and 7 go to loadAd, loadSignals, loadBanner and loadUrl,
 * each with a streaming response listener. Code 1 always replies with a null parcelable, and code
 * 2 only reads its arguments before replying. Arguments must be read in the order the caller wrote
 * them: first the parcelable or string, then the listener binder.
 */
package app.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdRequestStub extends AbstractStub implements RequestService {
    public AdRequestStub() {
        // Passes the request service descriptor to the base stub.
        super("com.google.android.gms.ads.internal.request.IAdRequestService");
    }

    @Override
    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Descriptor used to look up a streaming listener in the same process for codes 4 to 7.
        String str = "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener";
        // Stays null for code 7 when no binder was sent, so loadUrl then receives a null listener.
        ParcelFileReceiver parcelFileReceiver = null;
        AdServiceStub adServiceStub;
        if (i != 1) {
            String readString;
            IInterface parcelFileReceiver2;
            AdRequestInfoParcel requestParcel;
            if (i != 2) {
                ParcelableAdInfo parcelableAdInfo;
                IBinder readStrongBinder;
                ParcelFileReceiver parcelFileReceiver3;
                if (i != 4) {
                    if (i != 5) {
                        if (i != 6) {
                            if (i != 7) {
                                // Any other code, including 3, is left unhandled and reported with
                                // false.
                                return false;
                            }
                            readString = parcel.readString();
                            readStrongBinder = parcel.readStrongBinder();
                            if (readStrongBinder != null) {
                                // queryLocalInterface returns an object only when the binder lives
                                // in this process; otherwise a proxy wraps the remote binder so
                                // calls go through transactions.
                                parcelFileReceiver2 = readStrongBinder.queryLocalInterface(str);
                                parcelFileReceiver = parcelFileReceiver2 instanceof ParcelFileReceiver ? (ParcelFileReceiver) parcelFileReceiver2 : new RemoteStreamingResponseProxy(readStrongBinder);
                            }
                            loadUrl(readString, parcelFileReceiver);
                            // writeNoException must come before any reply data so the caller's
                            // exception check sees success.
                            parcel2.writeNoException();
                        } else {
                            parcelableAdInfo = ParcelUtil.readParcelable(parcel, ParcelableAdInfo.CREATOR);
                            readStrongBinder = parcel.readStrongBinder();
                            if (readStrongBinder != null) {
                                parcelFileReceiver2 = readStrongBinder.queryLocalInterface(str);
                                parcelFileReceiver3 = parcelFileReceiver2 instanceof ParcelFileReceiver ? (ParcelFileReceiver) parcelFileReceiver2 : new RemoteStreamingResponseProxy(readStrongBinder);
                            } else {
                                // A null binder gives a null listener rather than a proxy.
                                parcelFileReceiver3 = null;
                            }
                            loadBanner(parcelableAdInfo, parcelFileReceiver3);
                            parcel2.writeNoException();
                        }
                    } else {
                        parcelableAdInfo = ParcelUtil.readParcelable(parcel, ParcelableAdInfo.CREATOR);
                        readStrongBinder = parcel.readStrongBinder();
                        if (readStrongBinder != null) {
                            parcelFileReceiver2 = readStrongBinder.queryLocalInterface(str);
                            parcelFileReceiver3 = parcelFileReceiver2 instanceof ParcelFileReceiver ? (ParcelFileReceiver) parcelFileReceiver2 : new RemoteStreamingResponseProxy(readStrongBinder);
                        } else {
                            parcelFileReceiver3 = null;
                        }
                        loadSignals(parcelableAdInfo, parcelFileReceiver3);
                        parcel2.writeNoException();
                    }
                } else {
                    parcelableAdInfo = ParcelUtil.readParcelable(parcel, ParcelableAdInfo.CREATOR);
                    readStrongBinder = parcel.readStrongBinder();
                    if (readStrongBinder != null) {
                        parcelFileReceiver2 = readStrongBinder.queryLocalInterface(str);
                        parcelFileReceiver3 = parcelFileReceiver2 instanceof ParcelFileReceiver ? (ParcelFileReceiver) parcelFileReceiver2 : new RemoteStreamingResponseProxy(readStrongBinder);
                    } else {
                        parcelFileReceiver3 = null;
                    }
                    loadAd(parcelableAdInfo, parcelFileReceiver3);
                    parcel2.writeNoException();
                }
            } else {
                requestParcel = ParcelUtil.readParcelable(parcel, AdRequestInfoParcel.CREATOR);
                IBinder responseBinder = parcel.readStrongBinder();
                if (responseBinder != null) {
                    parcelFileReceiver2 = responseBinder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdResponseListener");
                    // Only a local AdServiceStub is accepted here; a remote binder gives null
                    // instead of a proxy.
                    adServiceStub = parcelFileReceiver2 instanceof AdServiceStub ? (AdServiceStub) parcelFileReceiver2 : null;
                }
                parcel2.writeNoException();
            }
        } else {
            // The request parcel is read to use up the caller's arguments, but the reply does not
            // depend on it.
            AdRequestInfoParcel requestParcel = ParcelUtil.readParcelable(parcel, AdRequestInfoParcel.CREATOR);
            parcel2.writeNoException();
            // This transaction always answers with an empty response.
            ParcelUtil.writeParcelable(parcel2, null);
        }
        // Every handled code ends here and reports true.
        return true;
    }
}
