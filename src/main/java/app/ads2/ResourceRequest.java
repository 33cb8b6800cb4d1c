package app.ads2;

import android.os.Parcelable;

/** The request parcel the signal generator's requestResource sends across the binder. */
public abstract class ResourceRequest implements Parcelable {
}
