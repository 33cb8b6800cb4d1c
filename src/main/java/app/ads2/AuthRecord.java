/*
 * Parcelable record of a package name, session token, layout parameters and location record,
 * written field by field under numeric ids between a begin and a finish call.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.AbstractSafeParcelable;

import javax.annotation.ParametersAreNonnullByDefault;
import app.common.Preconditions;

@ParametersAreNonnullByDefault
public final class AuthRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthRecord> CREATOR = new AuthRecordCreator();
    @Deprecated
    public final AdLayoutParams clientInfo;
    @Deprecated
    public final String packageName;
    public final String sessionToken;
    public final LocationRecord extras;

    public AuthRecord(String str, String str2, AdLayoutParams versionInfo, LocationRecord bundle) {
        this.packageName = str;
        this.sessionToken = str2;
        this.clientInfo = versionInfo;
        this.extras = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed to finishVariableData at the end to close the object
        // written between the two calls.
        int beginObjectHeader = Preconditions.beginObjectHeader(parcel);
        // Ids 1 to 4 fix where each field sits when read back, so reordering or renumbering them
        // changes the layout.
        Preconditions.writeString(parcel, 1, this.packageName, false);
        Preconditions.writeString(parcel, 2, this.sessionToken, false);
        Preconditions.writeParcelable(parcel, 3, this.clientInfo, i, false);
        Preconditions.writeParcelable(parcel, 4, this.extras, i, false);
        Preconditions.finishVariableData(parcel, beginObjectHeader);
    }
}
