package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Logger2.Preconditions.readHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    first = Logger2.Preconditions.readInt(parcel, readInt);
                    break;
                case 2:
                    second = Logger2.Preconditions.readInt(parcel, readInt);
                    break;
                default:
                    Logger2.Preconditions.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        Logger2.Preconditions.ensureAtEnd(parcel, end);
        return new PairParcelable(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PairParcelable[size];
    }
}
