/*
 * Reads and writes an AppEvent2 as a length-delimited record of numbered fields: name is 2, params
 * 3, origin 4 and timestamp 5. createFromParcel walks field headers until the end position
 * returned by readHeader. write emits the same ids between beginHeader and finishHeader, so any
 * change to ids or field types must be made on both sides together.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.Preconditions;

public final class EventParcelCreator
        implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end =
                Preconditions.readHeader(parcel);

        String name = null;
        BundleWrapper params = null;
        String origin = null;
        long timestamp = 0;

        while (parcel.dataPosition() < end) {

            int header = parcel.readInt();

            // Casting to char keeps only the low 16 bits of the header, which select the field id;
            // the full header is still passed to each reader.
            switch ((char) header) {

                case 2:
                    name = Preconditions.readString(parcel, header);
                    break;

                case 3:
                    params = Preconditions.readParcelable(
                            parcel, header, BundleWrapper.CREATOR);
                    break;

                case 4:
                    origin = Preconditions.readString(parcel, header);
                    break;

                case 5:
                    timestamp = Preconditions.readLong(parcel, header);
                    break;

                // Unrecognised ids are skipped rather than rejected, so a record with extra fields
                // still decodes, and fields never seen stay null or zero.
                default:
                    Preconditions.skipUnknown(parcel, header);
                    break;
            }
        }

        // Confirms the loop stopped exactly at the record end rather than past it.
        Preconditions.checkEnd(parcel, end);

        return new AppEvent2(
                name, params, origin, timestamp);
    }

    @Override
    public Object[] newArray(int size) {
        return new AppEvent2[size];
    }

    public static void write(
            AppEvent2 event,
            Parcel parcel,
            int flags
    ) {
        // pos marks where finishHeader later fills in the record size, so finishHeader must run
        // after every field has been written.
        int pos =
                Preconditions.beginHeader(parcel);

        Preconditions.writeString(parcel, 2, event.name, false);
        Preconditions.writeParcelable(parcel, 3, event.params, flags, false);
        Preconditions.writeString(parcel, 4, event.origin, false);
        long timestamp = event.timestamp;
        // field 5 header with an 8-byte payload size
        parcel.writeInt(524293);
        // The long must directly follow its hand-written header, so that readLong on the other
        // side finds the eight bytes the header declares.
        parcel.writeLong(timestamp);

        Preconditions.finishHeader(parcel, pos);
    }
}
