/*
 * Parcelable pair of a LocationRecord and a tag string, written as a safe-parcel object with the
 * record under field id 2 and the tag under id 3. AdInfoParcelableCreator reads it back.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdInfoParcelable extends app.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<AdInfoParcelable> CREATOR = new AdInfoParcelableCreator();

    public final LocationRecord adSize;

    public final String tag;

    public AdInfoParcelable(LocationRecord adSize, String tag) {
        this.adSize = adSize;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The offset returned here must be handed to finishVariableData after both fields are
        // written.
        int begin = app.common.Preconditions.beginObjectHeader(out);
        app.common.Preconditions.writeParcelable(out, 2, adSize, flags, false);
        app.common.Preconditions.writeString(out, 3, tag, false);
        app.common.Preconditions.finishVariableData(out, begin);
    }
}
