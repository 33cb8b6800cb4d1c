/*
 * Rebuilds a LocationRecord from a Parcel. It reads the record header to find where the record
 * ends, then loops over field headers and sends each id to a typed reader that stores into a
 * local. Ids it does not know are skipped, and the end position is checked. Fields missing from
 * the parcel keep their defaults (null, 0 or false), the order of fields in the parcel does not
 * matter, and a repeated id overwrites the earlier value.
 */
package app.ads2;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.common.Preconditions;

public final class LocationRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this record, and it bounds the loop below.
        int end = Preconditions.readHeader(parcel);
        ArrayList<String> arrayList = null;
        String str = null;
        ParcelableValue parcelableValue = null;
        Location location = null;
        String str2 = null;
        Bundle bundle2 = null;
        Bundle bundle3 = null;
        ArrayList<String> arrayList2 = null;
        String str3 = null;
        String str4 = null;
        ParcelableKeyValue stringPair = null;
        String str5 = null;
        ArrayList<String> arrayList3 = null;
        // These defaults reach the constructor for any field absent from the parcel.
        long j = 0;
        int i = 0;
        int i2 = 0;
        boolean flag = false;
        int i3 = 0;
        boolean flag2 = false;
        boolean flag3 = false;
        int i4 = 0;
        int i5 = 0;
        Bundle bundle = null;
        // Each pass reads one header and then that field's payload, so the position advances until
        // it reaches end.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is held in the low 16 bits of the header.
            switch ((char) header) {
                case 1:
                    i = Preconditions.readInt(parcel, header);
                    break;
                case 2:
                    j = Preconditions.readLong(parcel, header);
                    break;
                case 3:
                    bundle = Preconditions.readBundle(parcel, header);
                    break;
                case 4:
                    i2 = Preconditions.readInt(parcel, header);
                    break;
                case 5:
                    arrayList = Preconditions.readStringList(parcel, header);
                    break;
                case 6:
                    flag = Preconditions.readBoolean(parcel, header);
                    break;
                case 7:
                    i3 = Preconditions.readInt(parcel, header);
                    break;
                case 8:
                    flag2 = Preconditions.readBoolean(parcel, header);
                    break;
                case 9:
                    str = Preconditions.readString(parcel, header);
                    break;
                // The char literals '\n', '\f' and '\r' are ids 10, 12 and 13, so the cases run 1
                // through 23 in order.
                case '\n':
                    parcelableValue = Preconditions.readParcelable(parcel, header, ParcelableValue.CREATOR);
                    break;
                case 11:
                    location = Preconditions.readParcelable(parcel, header, Location.CREATOR);
                    break;
                case '\f':
                    str2 = Preconditions.readString(parcel, header);
                    break;
                case '\r':
                    bundle2 = Preconditions.readBundle(parcel, header);
                    break;
                case 14:
                    bundle3 = Preconditions.readBundle(parcel, header);
                    break;
                case 15:
                    arrayList2 = Preconditions.readStringList(parcel, header);
                    break;
                case 16:
                    str3 = Preconditions.readString(parcel, header);
                    break;
                case 17:
                    str4 = Preconditions.readString(parcel, header);
                    break;
                case 18:
                    flag3 = Preconditions.readBoolean(parcel, header);
                    break;
                case 19:
                    stringPair = Preconditions.readParcelable(parcel, header, ParcelableKeyValue.CREATOR);
                    break;
                case 20:
                    i4 = Preconditions.readInt(parcel, header);
                    break;
                case 21:
                    str5 = Preconditions.readString(parcel, header);
                    break;
                case 22:
                    arrayList3 = Preconditions.readStringList(parcel, header);
                    break;
                case 23:
                    i5 = Preconditions.readInt(parcel, header);
                    break;
                // Skipping an unknown field moves past its payload, so the next readInt lands on a
                // header again.
                default:
                    Preconditions.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the record end recorded by readHeader.
        Preconditions.checkHeaderEnd(parcel, end);
        // The arguments follow field ids 1 through 23 in order.
        return new LocationRecord(i, j, bundle, i2, arrayList, flag, i3, flag2, str, parcelableValue, location, str2, bundle2, bundle3, arrayList2, str3, str4, flag3, stringPair, i4, str5, arrayList3, i5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationRecord[i];
    }
}
