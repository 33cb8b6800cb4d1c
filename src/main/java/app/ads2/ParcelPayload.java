package app.ads2;

import android.os.Parcel;

/**
 * The format of a track's samples as its extractor declares it. Sample queues keep the latest one
 * and compare it with equals; the media period exposes one track group per queue's format.
 */
public final class ParcelPayload {
    /** Restored by ParcelCreator; the format carries no fields of its own yet, so nothing is read. */
    public ParcelPayload(Parcel parcel) {
    }
}
