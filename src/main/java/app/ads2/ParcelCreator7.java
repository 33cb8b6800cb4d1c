package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator7 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int N = Logger2.Preconditions.readHeader(parcel);
        String keyId = null;
        while (parcel.dataPosition() < N) {
            int i = parcel.readInt();
            if (((char) i) == 15) {
                keyId = Logger2.Preconditions.readString(parcel, i);
            } else {
                Logger2.Preconditions.skipUnknownField(parcel, i);
            }
        }
        Logger2.Preconditions.finishHeader(parcel, N);
        return new ParcelableValue(keyId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableValue[i];
    }
}
