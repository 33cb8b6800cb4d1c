package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        byte[] payload = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char field = (char) header;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    payload = ParcelReader.readByteArray(parcel, header);
                }
            } else {
                value = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new TypedPayload(value, payload);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TypedPayload[size];
    }
}
