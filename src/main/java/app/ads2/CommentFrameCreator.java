/*
 * Rebuilds CommentFrame objects by passing the parcel to CommentFrame's parcel constructor, and
 * makes empty arrays of the given size.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a CommentFrame back from a parcel. */
public final class CommentFrameCreator implements Parcelable.Creator<CommentFrame> {
    @Override
    public final CommentFrame createFromParcel(Parcel parcel) {
        return new CommentFrame(parcel);
    }

    @Override
    public final CommentFrame[] newArray(int size) {
        return new CommentFrame[size];
    }
}
