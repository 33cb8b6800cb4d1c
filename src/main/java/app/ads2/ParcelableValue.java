package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableValue> CREATOR = new ParcelCreator7();
    public final String value;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int begin = Logger2.Preconditions.beginHeader(out);
        Logger2.Preconditions.writeString(out, 15, this.value, false);
        Logger2.Preconditions.finishHeader(out, begin);
    }

    public ParcelableValue(String value) {
        this.value = value;
    }

    public ParcelableValue() {
        throw null;
    }
}
