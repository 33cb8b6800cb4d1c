/*
 * Holds a request's CPU ABI, ad unit id and session id and writes them into a Parcel, always with
 * version code 1.
 */
package app.ads2;

import android.os.Parcel;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/** The request sent to the GASS service: format version 1, the device's CPU ABI, the ad unit and the session. */
public final class GassRequest extends AbstractSafeParcelable {
    public final int versionCode;
    public final CpuAbi abi;
    public final String adUnitId;
    public final String sessionId;

    public GassRequest(CpuAbi abi, String adUnitId, String sessionId) {
        // The version code does not come from the caller: every instance carries 1.
        this.versionCode = 1;
        this.abi = abi;
        this.adUnitId = adUnitId;
        this.sessionId = sessionId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes the version, the ABI's number, the ad unit and the session in that fixed order,
        // between the header begun here and the finish call, which takes the value this call
        // returns.
        int header = Preconditions.beginObjectHeader(dest);
        dest.writeInt(262145);
        dest.writeInt(this.versionCode);
        dest.writeInt(262146);
        dest.writeInt(this.abi.number);
        Preconditions.writeString(dest, 3, this.adUnitId, false);
        Preconditions.writeString(dest, 4, this.sessionId, false);
        Preconditions.finishVariableData(dest, header);
    }
}
