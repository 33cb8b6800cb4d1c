/*
 * Reads the parcel as a header followed by tagged fields. Each field starts with its own int
 * header, and the switch dispatches on its field id. Any field that is not present keeps its null
 * or false default. Ids the switch does not know are skipped, so a parcel with extra fields still
 * reads. The read has to finish exactly at the end position that the object header gave.
 */
package ads.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.Preconditions;

/** Reads an AdOverlayParcel in the field order that AdOverlayParcel.writeToParcel writes. */
public final class OverlayParcelCreator implements Parcelable.Creator<AdOverlayParcel> {
    @Override
    public final AdOverlayParcel createFromParcel(Parcel parcel) {
        // Checks the object header and returns the data position where this object's fields end,
        // which bounds the loop below.
        int end = Preconditions.validateObjectHeader(parcel);
        String packageName = null;
        String url = null;
        String mimeType = null;
        String title = null;
        String message = null;
        String callerId = null;
        String referrer = null;
        Intent intent = null;
        IBinder controller = null;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, which is the value the cases compare
            // against. Each read helper still gets the full header.
            switch ((char) header) {
                case 2:
                    packageName = Preconditions.readStringValue(parcel, header);
                    break;
                case 3:
                    url = Preconditions.readStringValue(parcel, header);
                    break;
                case 4:
                    mimeType = Preconditions.readStringValue(parcel, header);
                    break;
                case 5:
                    title = Preconditions.readStringValue(parcel, header);
                    break;
                case 6:
                    message = Preconditions.readStringValue(parcel, header);
                    break;
                case 7:
                    callerId = Preconditions.readStringValue(parcel, header);
                    break;
                case 8:
                    referrer = Preconditions.readStringValue(parcel, header);
                    break;
                case 9:
                    intent = Preconditions.readParcelableValue(parcel, header, Intent.CREATOR);
                    break;
                case 10:
                    controller = Preconditions.readIBinderValue(parcel, header);
                    break;
                case 11:
                    enabled = Preconditions.readBooleanValue(parcel, header);
                    break;
                default:
                    // Moves past the field's data so the next header is read from the right
                    // position.
                    Preconditions.skipUnknownField(parcel, header);
            }
        }
        // Throws unless the fields consumed exactly up to end, so a short or overrunning parcel is
        // not accepted silently.
        Preconditions.ensureAtEnd(parcel, end);
        return new AdOverlayParcel(packageName, url, mimeType, title, message, callerId, referrer, intent,
                controller, enabled);
    }

    @Override
    public final AdOverlayParcel[] newArray(int size) {
        // Parcelable arrays are created empty, with every element null, and filled by the caller.
        return new AdOverlayParcel[size];
    }
}
