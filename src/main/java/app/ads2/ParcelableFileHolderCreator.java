/*
 * Builds a ParcelableFileHolder from safe-parcelable data. The header's end position bounds a loop
 * that reads one tagged field per pass. Then the end check runs, and the five values go to the
 * constructor in field-id order 2 to 6.
 */
package app.ads2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.common.Preconditions;

/** Reads a ParcelableFileHolder by the field ids its writeToParcel uses. */
public final class ParcelableFileHolderCreator implements Parcelable.Creator<ParcelableFileHolder> {
    @Override
    public final ParcelableFileHolder createFromParcel(Parcel parcel) {
        int end = Preconditions.readHeader(parcel);
        // These defaults stand for fields the parcel lacks: no descriptor, all flags false and a
        // timestamp of 0.
        ParcelFileDescriptor pfd = null;
        boolean advertisingIdEnabled = false;
        boolean limitAdTracking = false;
        long timestamp = 0;
        boolean gmsAvailable = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    pfd = Preconditions.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    advertisingIdEnabled = Preconditions.readBoolean(parcel, header);
                    break;
                case 4:
                    limitAdTracking = Preconditions.readBoolean(parcel, header);
                    break;
                case 5:
                    timestamp = Preconditions.readLong(parcel, header);
                    break;
                case 6:
                    gmsAvailable = Preconditions.readBoolean(parcel, header);
                    break;
                // Field id 1 has no case, so, like any unlisted id, it is skipped by its header.
                default:
                    Preconditions.skipUnknownField(parcel, header);
                    break;
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        return new ParcelableFileHolder(pfd, advertisingIdEnabled, limitAdTracking, timestamp, gmsAvailable);
    }

    @Override
    public final ParcelableFileHolder[] newArray(int size) {
        return new ParcelableFileHolder[size];
    }
}
