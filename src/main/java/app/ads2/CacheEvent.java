package app.ads2;

import android.os.Parcelable;

/** The event parcel the signal generator's notifyEvent sends across the binder. */
public abstract class CacheEvent implements Parcelable {
}
