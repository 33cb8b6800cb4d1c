package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Preconditions.readHeader(parcel);
        byte[] payload = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char field = (char) header;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    Preconditions.skipUnknownField(parcel, header);
                } else {
                    payload = Preconditions.readByteArray(parcel, header);
                }
            } else {
                value = Preconditions.readInt(parcel, header);
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        return new ParcelableBlob(value, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBlob[size];
    }
}
