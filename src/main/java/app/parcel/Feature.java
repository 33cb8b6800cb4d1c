/*
 * Parcelable feature name with a version, where a long version of -1 means the int version applies
 * instead. equals, hashCode and toString all use getVersion, so features with equal names and
 * equal effective versions match however the version is stored. writeToParcel emits name, int
 * version and effective version as fields 1 to 3, which FeatureCreator reads back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.cert.ToStringHelper;
import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public class Feature
		extends AbstractSafeParcelable {
	@RecentlyNonNull
	public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
	@Deprecated
	public final int version;
	public final long longVersion;
	public final String name;

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof Feature) {
			var other = (Feature) obj;
			// Two null names count as equal.
			return (name != null && name.equals(other.name) || name == null && other.name == null) && getVersion() == other.getVersion();
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(new Object[]{name, Long.valueOf(getVersion())});
	}

	@Override
	@RecentlyNonNull
	public final String toString() {
		var helper = new ToStringHelper(this);
		helper.addField("name", name);
		helper.addField("version", Long.valueOf(getVersion()));
		return helper.toString();
	}

	@Override
	public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
		int start = Preconditions.beginWriteHeader(parcel);
		Preconditions.writeString(parcel, 1, name, false);
		// The field id sits in the low 16 bits (0x40002 is id 2, 0x80003 is id 3), and the upper
		// half equals the byte size of the int or long written next.
		parcel.writeInt(0x40002);
		parcel.writeInt(version);
		// Writes the effective version, so a feature with version 5 and longVersion -1 writes 5 as
		// field 3 and reads back with longVersion 5.
		long longValue = getVersion();
		parcel.writeInt(0x80003);
		parcel.writeLong(longValue);
		Preconditions.finishWriteHeader(parcel, start);
	}

	public Feature(@RecentlyNonNull String name, int version, long longVersion) {
		this.name = name;
		this.version = version;
		this.longVersion = longVersion;
	}

	public Feature(@RecentlyNonNull String name, long longVersion) {
		this.name = name;
		this.longVersion = longVersion;
		// With version -1, getVersion returns -1 if longVersion is also -1.
		this.version = -1;
	}

	// falls back to the deprecated int version when no long version is set
	public long getVersion() {
		if (longVersion == -1) {
			return (long) version;
		}
		return longVersion;
	}
}
