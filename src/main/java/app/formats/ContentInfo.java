package app.formats;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

/**
 * The native ad options an ad loader builder is given across the binder. They are passed in the
 * safe-parcel form and carry no field that the loader reads; unknown fields are skipped.
 */
public final class ContentInfo implements Parcelable {
    public static final Parcelable.Creator<ContentInfo> CREATOR = new Parcelable.Creator<ContentInfo>() {
        @Override
        public ContentInfo createFromParcel(Parcel parcel) {
            int end = Preconditions.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                Preconditions.skipUnknownField(parcel, parcel.readInt());
            }
            Preconditions.checkHeaderEnd(parcel, end);
            return new ContentInfo();
        }

        @Override
        public ContentInfo[] newArray(int size) {
            return new ContentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Preconditions.finishVariableData(parcel, Preconditions.beginObjectHeader(parcel));
    }
}
