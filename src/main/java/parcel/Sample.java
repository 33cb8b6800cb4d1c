/*
 * Carries a key, a unit and an optional Double across an Android Parcel. writeToParcel writes the
 * two strings and then one double. CREATOR passes the parcel to the parcel constructor, which
 * reads them back in that same order.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class Sample implements Parcelable {
    public static final Parcelable.Creator<Sample> CREATOR = new Parcelable.Creator<Sample>() {
        @Override
        public Sample createFromParcel(Parcel parcel) {
            return new Sample(parcel, null);
        }

        @Override
        public Sample[] newArray(int i) {
            return new Sample[i];
        }
    };
    public final String key;
    public final String unit;
    public final Double value;

    public Sample(String key, String unit, Double value) {
        this.key = key;
        this.unit = unit;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.unit);
        // A missing value is written as NaN, so the layout stays key, unit, double.
        parcel.writeDouble(this.value != null ? this.value : Double.NaN);
    }

    public Sample(Parcel parcel, Object marker) {
        this.key = parcel.readString();
        this.unit = parcel.readString();
        // A null value, written as NaN, comes back as a boxed NaN rather than null, so a round
        // trip does not restore null.
        this.value = parcel.readDouble();
    }
}
