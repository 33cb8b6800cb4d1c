/*
 * Reads the object header to find the end position, then reads fields until the parcel reaches it.
 * Each field is dispatched on the low 16 bits of its header, which the char cast keeps. The
 * AuthRecord is built from whatever fields were found.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

/**
 * Rebuilds an AuthRecord from the tagged fields AuthRecord.writeToParcel writes (ids 1 to 4).
 */
public final class AuthRecordCreator implements Parcelable.Creator<AuthRecord> {
    @Override
    public final AuthRecord createFromParcel(Parcel parcel) {
        int end = Preconditions.readHeader(parcel);
        // Any field missing from the parcel stays null in the built record.
        String packageName = null;
        String sessionToken = null;
        AdLayoutParams clientInfo = null;
        LocationRecord extras = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    packageName = Preconditions.readString(parcel, header);
                    break;
                case 2:
                    sessionToken = Preconditions.readString(parcel, header);
                    break;
                case 3:
                    clientInfo = Preconditions.readParcelable(parcel, header, AdLayoutParams.CREATOR);
                    break;
                case 4:
                    extras = Preconditions.readParcelable(parcel, header, LocationRecord.CREATOR);
                    break;
                // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
                // still parses.
                default:
                    Preconditions.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The header end is checked only after the loop has stopped at or past end.
        Preconditions.checkHeaderEnd(parcel, end);
        return new AuthRecord(packageName, sessionToken, clientInfo, extras);
    }

    @Override
    public final AuthRecord[] newArray(int i) {
        return new AuthRecord[i];
    }
}
