package ads.display;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class RequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Preconditions.readHeader(parcel);
        String stringValue = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == '\u0001') {
                stringValue = Preconditions.readString(parcel, header);
            } else if (c != '\u0002') {
                Preconditions.skipUnknownField(parcel, header);
            } else {
                intValue = Preconditions.readInt(parcel, header);
            }
        }
        Preconditions.checkHeaderEnd(parcel, end);
        return new TaggedValue(stringValue, intValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TaggedValue[i];
    }
}
