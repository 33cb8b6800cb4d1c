/*
 * A Parcelable pair of key and value strings, with StringPairCreator as its creator. It is written
 * as a safe-parcel object with the key as field 1 and the value as field 2.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.ParametersAreNonnullByDefault;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

@ParametersAreNonnullByDefault
public final class ParcelableKeyValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableKeyValue> CREATOR = new StringPairCreator();
    public final String key;
    public final String value;

    public ParcelableKeyValue(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeString(parcel, 1, this.key, false);
        Preconditions.writeString(parcel, 2, this.value, false);
        // Closing the header at the position beginObjectHeader returned must come after both
        // string writes, so the object's length covers them.
        Preconditions.finishVariableData(parcel, beginObjectHeader);
    }
}
