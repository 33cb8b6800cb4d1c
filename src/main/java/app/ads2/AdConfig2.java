package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

/**
 * The ads client's version as it crosses the binder: its version string (named adUnitId by most
 * callers), the major and minor version numbers and two switches, whether the client uses its own
 * local resources and whether remote signals are enabled. Fields are written in the safe-parcel
 * form under ids 2 to 6.
 */
public final class AdConfig2 implements Parcelable {
    /** The version of this client, as the service calls pass it. */
    public static final int CLIENT_VERSION = 210890000;

    public static final Parcelable.Creator<AdConfig2> CREATOR = new Parcelable.Creator<AdConfig2>() {
        @Override
        public AdConfig2 createFromParcel(Parcel parcel) {
            int end = Preconditions.readHeader(parcel);
            String adUnitId = null;
            int major = 0;
            int minor = 0;
            boolean localResources = false;
            boolean remoteEnabled = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 2:
                        adUnitId = Preconditions.readString(parcel, header);
                        break;
                    case 3:
                        major = Preconditions.readInt(parcel, header);
                        break;
                    case 4:
                        minor = Preconditions.readInt(parcel, header);
                        break;
                    case 5:
                        localResources = Preconditions.readBoolean(parcel, header);
                        break;
                    case 6:
                        remoteEnabled = Preconditions.readBoolean(parcel, header);
                        break;
                    default:
                        Preconditions.skipUnknownField(parcel, header);
                        break;
                }
            }
            Preconditions.checkHeaderEnd(parcel, end);
            return new AdConfig2(adUnitId, major, minor, localResources, remoteEnabled);
        }

        @Override
        public AdConfig2[] newArray(int size) {
            return new AdConfig2[size];
        }
    };

    public final String adUnitId;
    public final int major;
    public final int minor;
    public final boolean localResources;
    public final boolean remoteEnabled;

    public AdConfig2(String adUnitId, int major, int minor, boolean localResources, boolean remoteEnabled) {
        this.adUnitId = adUnitId;
        this.major = major;
        this.minor = minor;
        this.localResources = localResources;
        this.remoteEnabled = remoteEnabled;
    }

    /** The version string is made from the numbers: "a-v" major "." minor, ".1" when local. */
    public AdConfig2(int major, int minor, boolean localResources, boolean remoteEnabled) {
        this("a-v" + major + "." + minor + (localResources ? ".1" : ".0"), major, minor, localResources, remoteEnabled);
    }

    /** This client's own version: its resources are local, remote signals off. */
    public static AdConfig2 create() {
        return new AdConfig2(CLIENT_VERSION, CLIENT_VERSION, true, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = Preconditions.beginObjectHeader(out);
        Preconditions.writeString(out, 2, this.adUnitId, false);
        Preconditions.writeHeader(out, 3, 4);
        out.writeInt(this.major);
        Preconditions.writeHeader(out, 4, 4);
        out.writeInt(this.minor);
        Preconditions.writeHeader(out, 5, 4);
        out.writeInt(this.localResources ? 1 : 0);
        Preconditions.writeHeader(out, 6, 4);
        out.writeInt(this.remoteEnabled ? 1 : 0);
        Preconditions.finishVariableData(out, header);
    }
}
