/*
 * Parcelable creator that rebuilds a ParcelableConfig from a parcel of tagged fields. It first
 * reads the object header to get the position where the object ends. It then reads headers and
 * values in any order until that position. For each of the eight known field ids it keeps the last
 * value seen, and it skips any id it does not know. A field that is absent keeps its default:
 * false, zero or null.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class ResultCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        // The returned value is the end position of this object in the parcel, and it bounds the
        // loop below.
        int validateObjectHeader = Preconditions.readObjectHeader(parcel);
        boolean z = false;
        byte[] bArr = null;
        String[] strArr = null;
        String[] strArr2 = null;
        long j = 0;
        boolean z2 = false;
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Each field starts with an int header that is passed to the typed reader, which uses
            // it to read that field's value.
            int readHeader = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) readHeader) {
                case 1:
                    z = Preconditions.readBoolean(parcel, readHeader);
                    break;
                case 2:
                    str = Preconditions.readString(parcel, readHeader);
                    break;
                case 3:
                    i = Preconditions.readInt(parcel, readHeader);
                    break;
                case 4:
                    bArr = Preconditions.readByteArray(parcel, readHeader);
                    break;
                case 5:
                    strArr = Preconditions.readStringArray(parcel, readHeader);
                    break;
                case 6:
                    strArr2 = Preconditions.readStringArray(parcel, readHeader);
                    break;
                case 7:
                    z2 = Preconditions.readBoolean(parcel, readHeader);
                    break;
                case 8:
                    j = Preconditions.readLong(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel with extra fields
                    // still parses.
                    Preconditions.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Confirms that reading stopped at the recorded end position before the result is built.
        Preconditions.verifyObjectEnd(parcel, validateObjectHeader);
        // The constructor arguments follow field id order, from id 1 (z) through id 8 (j).
        return new ParcelableConfig(z, str, i, bArr, strArr, strArr2, z2, j);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelableConfig[i];
    }
}
