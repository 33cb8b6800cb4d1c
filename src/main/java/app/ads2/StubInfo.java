package app.ads2;

import android.os.Parcel;

import app.common.Preconditions;
import app.parcel.ParcelableBase;

/** A mediation adapter's version (major.minor.micro), as its service returns it. */
public final class StubInfo extends ParcelableBase {
    public final int major;
    public final int minor;
    public final int micro;

    public StubInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        int header = Preconditions.beginObjectHeader(parcel);
        // Each int header packs the field size (4) with the field id, as ParcelableInfo writes them.
        parcel.writeInt(262145);
        parcel.writeInt(this.major);
        parcel.writeInt(262146);
        parcel.writeInt(this.minor);
        parcel.writeInt(262147);
        parcel.writeInt(this.micro);
        Preconditions.finishVariableData(parcel, header);
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.micro;
    }
}
