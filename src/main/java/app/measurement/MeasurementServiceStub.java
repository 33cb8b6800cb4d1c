/*
 * Unpacks incoming binder transactions and routes each one to an abstract service method.
 * dispatchTransaction switches on the transaction code, reads the arguments from the request
 * parcel in a fixed order, calls the matching method, then writes a no-exception marker and any
 * result into the reply parcel. Subclasses supply the methods declared by ConsentService; this
 * class only handles the parcel format.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import app.config.BinderStub;
import app.ipc.ParcelUtils;

public abstract class MeasurementServiceStub extends BinderStub implements ConsentService {
    public MeasurementServiceStub() {
        // The descriptor string passed to the base class names the interface this stub answers
        // for.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel1, int i2) throws RemoteException {
        // Starts false so case 7 passes false unless the read integer is non-zero.
        boolean z = false;
        switch (i) {
            // Arguments are read in the order the caller wrote them; changing the order of any
            // read shifts every later value.
            case 1:
                AppEvent2 eventParcelable = ParcelUtils.readParcelable(parcel, AppEvent2.CREATOR);
                ConfigResult requestParcelable = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                this.registerListener(eventParcelable, requestParcelable);
                // The no-exception marker is written before any result, so the caller reads it
                // first.
                parcel1.writeNoException();
                break;
            case 2:
                UserProperty intParcelable = ParcelUtils.readParcelable(parcel, UserProperty.CREATOR);
                ConfigResult requestParcelable1 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                this.saveRecord(intParcelable, requestParcelable1);
                parcel1.writeNoException();
                break;
            // Codes 3 and 8 have no case and reach the default branch.
            case 4:
                ConfigResult requestParcelable2 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                this.startSync(requestParcelable2);
                parcel1.writeNoException();
                break;
            case 5:
                AppEvent2 eventParcelable2 = ParcelUtils.readParcelable(parcel, AppEvent2.CREATOR);
                String packageName = parcel.readString();
                String eventName = parcel.readString();
                this.notifyListener(eventParcelable2, packageName, eventName);
                parcel1.writeNoException();
                break;
            case 6:
                ConfigResult requestParcelable3 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                this.resetConsent(requestParcelable3);
                parcel1.writeNoException();
                break;
            case 7:
                ConfigResult requestParcelable4 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                // Any non-zero integer means true; 0 means false.
                if (parcel.readInt() != 0) z = true;
                List recordsList = this.getRecords(requestParcelable4, z);
                parcel1.writeNoException();
                // The returned list is written as a typed list after the marker.
                parcel1.writeTypedList(recordsList);
                break;
            case 9:
                AppEvent2 eventParcelable3 = ParcelUtils.readParcelable(parcel, AppEvent2.CREATOR);
                String rootName = parcel.readString();
                byte[] record = this.loadPayload(eventParcelable3, rootName);
                parcel1.writeNoException();
                // The byte array from loadPayload is the whole reply payload.
                parcel1.writeByteArray(record);
                break;
            // Four plain values, a long then three strings, with no parcelable.
            case 10:
                long timestamp = parcel.readLong();
                String rootName2 = parcel.readString();
                String path = parcel.readString();
                String blobKey = parcel.readString();
                this.recordEvent(timestamp, rootName2, path, blobKey);
                parcel1.writeNoException();
                break;
            // The token string is written after the marker.
            case 11:
                ConfigResult requestParcelable5 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                String stateToken = this.getToken(requestParcelable5);
                parcel1.writeNoException();
                parcel1.writeString(stateToken);
                break;
            case 12:
                ConditionalEvent conditionalEventParcelable = ParcelUtils.readParcelable(parcel, ConditionalEvent.CREATOR);
                ConfigResult requestParcelable6 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                this.writeState(conditionalEventParcelable, requestParcelable6);
                parcel1.writeNoException();
                break;
            case 13:
                ConditionalEvent conditionalEventParcelable2 = ParcelUtils.readParcelable(parcel, ConditionalEvent.CREATOR);
                this.updateConsent(conditionalEventParcelable2);
                parcel1.writeNoException();
                break;
            case 14:
                String packageName2 = parcel.readString();
                String stateToken2 = parcel.readString();
                // The boolean here is read through ParcelUtils, unlike the raw int in case 7.
                boolean includeFlag = ParcelUtils.readBoolean(parcel);
                ConfigResult requestParcelable7 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                List consentsList = this.findRecords(packageName2, stateToken2, includeFlag, requestParcelable7);
                parcel1.writeNoException();
                parcel1.writeTypedList(consentsList);
                break;
            // Four values read in order: three strings then a boolean.
            case 15:
                String packageName3 = parcel.readString();
                String stateToken3 = parcel.readString();
                String eventName2 = parcel.readString();
                boolean includeFlag2 = ParcelUtils.readBoolean(parcel);
                List resultsList = this.queryRecords(packageName3, stateToken3, eventName2, includeFlag2);
                parcel1.writeNoException();
                parcel1.writeTypedList(resultsList);
                break;
            case 16:
                String packageName4 = parcel.readString();
                String stateToken4 = parcel.readString();
                ConfigResult requestParcelable8 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                List sparseArrayParcelable = this.listConsents(packageName4, stateToken4, requestParcelable8);
                parcel1.writeNoException();
                parcel1.writeTypedList(sparseArrayParcelable);
                break;
            // Three strings in order: package name, scope, then state token.
            case 17:
                String packageName5 = parcel.readString();
                String scope = parcel.readString();
                String stateToken5 = parcel.readString();
                List owners = this.listStates(packageName5, scope, stateToken5);
                parcel1.writeNoException();
                parcel1.writeTypedList(owners);
                break;
            case 18:
                ConfigResult requestParcelable9 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                this.cancelSync(requestParcelable9);
                parcel1.writeNoException();
                break;
            case 19:
                Bundle bundleParcelable = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                ConfigResult requestParcelable10 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                this.applyBundle(bundleParcelable, requestParcelable10);
                parcel1.writeNoException();
                break;
            case 20:
                ConfigResult requestParcelable11 = ParcelUtils.readParcelable(parcel, ConfigResult.CREATOR);
                this.disconnect(requestParcelable11);
                parcel1.writeNoException();
                break;
            // Unknown codes are reported as not handled and leave the reply parcel untouched.
            default:
                return false;
        }
        // Reached only after a case has written its reply.
        return true;
    }
}
