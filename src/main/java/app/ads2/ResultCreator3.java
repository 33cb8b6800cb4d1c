/*
 * Parcelable creator that reads two int fields from a parcel's header-delimited payload and builds
 * a PairParcelable from them. Fields that are absent stay 0, and unknown ones are skipped.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

public final class ResultCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of the payload, which bounds the loop below.
        int end = Preconditions.readHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id. For example, a header int
            // 0x00080002 selects field 2, so its value goes to second.
            switch ((char) readInt) {
                case 1:
                    first = Preconditions.readInt(parcel, readInt);
                    break;
                case 2:
                    second = Preconditions.readInt(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped so that newer fields do not stop parsing.
                    Preconditions.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the payload end.
        Preconditions.checkHeaderEnd(parcel, end);
        return new PairParcelable(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PairParcelable[size];
    }
}
