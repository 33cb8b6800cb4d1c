package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

/**
 * Reads a ParcelableBlob: safe-parcelable fields 1 (version) and 2 (bytes).
 */
public final class ParcelableBlobCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int position = Preconditions.readHeader(parcel);
        int version = 0;
        byte[] bytes = null;

        while (parcel.dataPosition() < position) {
            int field = parcel.readInt();
            switch ((char) field) {
            case 1:
                version = Preconditions.readInt(parcel, field);
                break;
            case 2:
                bytes = Preconditions.readByteArray(parcel, field);
                break;
            default:
                Preconditions.skipUnknownField(parcel, field);
                break;
            }
        }

        Preconditions.checkHeaderEnd(parcel, position);
        return new ParcelableBlob(version, bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableBlob[i];
    }
}
