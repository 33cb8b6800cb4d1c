/*
 * Carries an event to the measurement service in final fields. Writing uses
 * EventParcelCreator.write and CREATOR is an EventParcelCreator, so both directions of the parcel
 * layout live in that one class.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;

/**
 * An event as it crosses to the measurement service: name, parameters, origin and time. The
 * parcel form is EventParcelCreator's.
 */
public final class AppEvent2 extends ParcelableBase {
    public static final Parcelable.Creator<AppEvent2> CREATOR = new EventParcelCreator();
    public final String name;
    public final BundleWrapper params;
    public final String origin;
    public final long timestamp;

    public AppEvent2(String name, BundleWrapper params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // The timestamp is left out; a null params prints as "null".
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + String.valueOf(this.params);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        EventParcelCreator.write(this, parcel, flags);
    }
}
