/*
 * Rebuilds a ParcelableInfo from safe-parcelable data, reading tagged fields until the end
 * position from the header and passing them to the constructor.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

/** Reads a ParcelableInfo by the field ids its writeToParcel uses (1000 is the version code). */
public final class ParcelableInfoCreator implements Parcelable.Creator<ParcelableInfo> {
    @Override
    public final ParcelableInfo createFromParcel(Parcel parcel) {
        int end = Preconditions.readHeader(parcel);
        // Every field starts at 0 or null, which is what the constructor gets for an id the parcel
        // does not carry.
        int versionCode = 0;
        int flags = 0;
        String tag = null;
        int level = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, so id 1000 fits and is matched like the small
            // ids; the version code goes first to the constructor even though its id is the
            // largest.
            switch ((char) header) {
                case 1:
                    flags = Preconditions.readInt(parcel, header);
                    break;
                case 2:
                    tag = Preconditions.readString(parcel, header);
                    break;
                case 3:
                    level = Preconditions.readInt(parcel, header);
                    break;
                case 1000:
                    versionCode = Preconditions.readInt(parcel, header);
                    break;
                default:
                    Preconditions.skipUnknownField(parcel, header);
                    break;
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        return new ParcelableInfo(versionCode, flags, tag, level);
    }

    @Override
    public final ParcelableInfo[] newArray(int size) {
        return new ParcelableInfo[size];
    }
}
