package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override public final Object[] newArray(int i) {
        return new ResultParcel[i];
    }

    @Override public final Object createFromParcel(Parcel parcel) {
        int end = AdLogger.Preconditions.readHeader(parcel);
        int field2 = 0;
        int field1 = 0;
        String field3 = null;
        String field4 = null;
        int field5 = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case 1: {
                    field1 = AdLogger.Preconditions.readIntField(parcel, header);
                    break;
                }
                case 2: {
                    field2 = AdLogger.Preconditions.readIntField(parcel, header);
                    break;
                }
                case 3: {
                    field3 = AdLogger.Preconditions.readStringField(parcel, header);
                    break;
                }
                case 4: {
                    field4 = AdLogger.Preconditions.readStringField(parcel, header);
                    break;
                }
                case 5: {
                    field5 = AdLogger.Preconditions.readIntField(parcel, header);
                    break;
                }
                default: {
                    AdLogger.Preconditions.skipUnknownField(parcel, header);
                }
            }
        }
        AdLogger.Preconditions.validateEnd(parcel, end);
        return new ResultParcel(field1, field2, field5, field3, field4);
    }
}
