/*
 * Parcelable with a name from NamedParcelable plus a subtitle and description, compared and hashed
 * on all three. The Parcel constructor reads name, subtitle and description in the order
 * writeToParcel writes them, so the two must change together.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import util.ViewUtils;

public final class AdTagParcelable extends NamedParcelable {
    public static final Parcelable.Creator<AdTagParcelable> CREATOR = new AdTagParcelableCreator();
    public final String description;
    public final String subtitle;

    public AdTagParcelable(Parcel parcel) {
        super(parcel.readString());
        this.subtitle = parcel.readString();
        this.description = parcel.readString();
    }

    /**
     * The subtitle is left null on this path.
     */
    public AdTagParcelable(String name, String description) {
        super(name);
        this.subtitle = null;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AdTagParcelable.class == obj.getClass()) {
            AdTagParcelable adTagParcelable = (AdTagParcelable) obj;
            // name is dereferenced directly, so a null name throws NullPointerException here.
            return name.equals(adTagParcelable.name) && Util.equal(this.subtitle, adTagParcelable.subtitle) && Util.equal(this.description, adTagParcelable.description);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 × 31, and a null subtitle or description adds 0. Example: a name hash h with
        // both null gives (527 + h) × 961.
        int nameHash = (527 + this.name.hashCode()) * 31;
        String subtitle = this.subtitle;
        int hashCode = (nameHash + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        String description = this.description;
        return hashCode + (description != null ? description.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.description);
    }
}
