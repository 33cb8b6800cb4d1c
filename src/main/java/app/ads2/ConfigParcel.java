/*
 * Carries a package name, a token, four boolean switches and two host lists across a Parcel in the
 * safe-parcel layout, writing each value under its own field id from 2 to 9.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

public final class ConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ParamsCreator();
    public final boolean debug;
    public final List<String> allowedHosts;
    public final boolean secure;
    public final String packageName;
    public final String token;
    public final boolean verbose;
    public final List<String> blockedHosts;
    public final boolean enabled;

    public ConfigParcel(String packageName, String token, boolean enabled, boolean secure, List<String> allowedHosts, boolean debug, boolean verbose, List<String> blockedHosts) {
        this.packageName = packageName;
        this.token = token;
        this.enabled = enabled;
        this.secure = secure;
        this.allowedHosts = allowedHosts;
        this.debug = debug;
        this.verbose = verbose;
        // Only blockedHosts is defaulted to an empty list on null; allowedHosts is stored as
        // passed and may be null.
        this.blockedHosts = blockedHosts == null ? new ArrayList<>() : blockedHosts;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // The header position returned here must be passed back to finishVariableData after the
        // last field, so every field write belongs between these two calls.
        int headerPosition = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeString(parcel, 2, this.packageName, false);
        Preconditions.writeString(parcel, 3, this.token, false);
        // each boolean is written as a header (field id << 16 | size 4) followed by an int
        boolean enabled = this.enabled;
        // Example: 262148 equals (4 << 16) | 4, so enabled is field 4. The later constants 262149,
        // 262151 and 262152 give ids 5, 7 and 8, which leaves 6 and 9 for the host lists.
        parcel.writeInt(262148);
        parcel.writeInt(enabled ? 1 : 0);
        boolean secure = this.secure;
        parcel.writeInt(262149);
        parcel.writeInt(secure ? 1 : 0);
        Preconditions.writeStringList(parcel, 6, this.allowedHosts, false);
        boolean debug = this.debug;
        parcel.writeInt(262151);
        parcel.writeInt(debug ? 1 : 0);
        boolean verbose = this.verbose;
        parcel.writeInt(262152);
        parcel.writeInt(verbose ? 1 : 0);
        Preconditions.writeStringList(parcel, 9, this.blockedHosts, false);
        Preconditions.finishVariableData(parcel, headerPosition);
    }
}
