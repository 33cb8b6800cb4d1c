/*
 * Reads a ResultData from a parcel laid out as an object header followed by tagged fields. Each
 * field is handled by its id until the header's end position is reached.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

/**
 * Rebuilds a ResultData from the tagged fields ResultData.writeToParcel writes (ids 1 to 4).
 */
public final class ResultDataCreator implements Parcelable.Creator<ResultData> {
    /**
     * One shared creator serves every read; it holds no state.
     */
    public static final ResultDataCreator INSTANCE = new ResultDataCreator();

    @Override
    public final ResultData createFromParcel(Parcel parcel) {
        // readHeader gives the end offset of this object's data, and the loop stops there.
        int end = Preconditions.readHeader(parcel);
        // A field missing from the parcel keeps its default here: zero for the numbers and null
        // for the name.
        int type = 0;
        int id = 0;
        String name = null;
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which hold the field id. The
            // high bits hold the size, as in ResultData's (4 << 16) | 1, which gives id 1.
            switch ((char) header) {
                case 1:
                    type = Preconditions.readInt(parcel, header);
                    break;
                case 2:
                    id = Preconditions.readInt(parcel, header);
                    break;
                case 3:
                    name = Preconditions.readString(parcel, header);
                    break;
                case 4:
                    timestamp = Preconditions.readLong(parcel, header);
                    break;
                default:
                    // An unknown id is skipped, so a parcel that carries extra fields still reads.
                    Preconditions.skipUnknownField(parcel, header);
                    break;
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        return new ResultData(type, id, name, timestamp);
    }

    @Override
    public final ResultData[] newArray(int i) {
        return new ResultData[i];
    }
}
