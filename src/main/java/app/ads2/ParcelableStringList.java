/*
 * A Parcelable holding a flag and a string list, written as a safe-parcel object. The flag is
 * field 2 and the list is field 3. The no-argument constructor gives false and an empty list.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

@ParametersAreNonnullByDefault
public final class ParcelableStringList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableStringList> CREATOR = new ParcelableStringListCreator();
    public final boolean flag;
    public final List<String> values;

    public ParcelableStringList() {
        // Collections.emptyList() is immutable, so a default instance's list cannot be added to.
        this(false, Collections.emptyList());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = Preconditions.beginObjectHeader(parcel);
        boolean z = this.flag;
        // header of field 2 with a 4-byte value
        parcel.writeInt(262146);
        // The boolean goes out as int 1 or 0 straight after its field header.
        parcel.writeInt(z ? 1 : 0);
        Preconditions.writeStringList(parcel, 3, this.values, false);
        Preconditions.finishVariableData(parcel, beginObjectHeader);
    }

    public ParcelableStringList(boolean z, List<String> list) {
        this.flag = z;
        this.values = list;
    }
}
