/*
 * Rebuilds a Feature from a parcel by reading the header's end position, then tagged fields until
 * it, keyed by the low 16 bits of each header: 1 name, 2 int version, 3 long version. longVersion
 * defaults to -1, so a parcel without field 3 gives a Feature whose getVersion uses the int
 * version.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class FeatureCreator
		implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		var name = (String) null;
		var longVersion = -1L;
		var version = 0;
		var end = Preconditions.readHeader(parcel);
		while (parcel.dataPosition() < end) {
			var header = parcel.readInt();
			switch ((char) header) {
				default:
					Preconditions.skipUnknownField(parcel, header);
					break;
				case 1:
					name = Preconditions.readString(parcel, header);
					break;
				case 2:
					version = Preconditions.readInt(parcel, header);
					break;
				case 3:
					longVersion = Preconditions.readLong(parcel, header);
					break;
			}
		}
		Preconditions.checkHeaderEnd(parcel, end);
		return new Feature(name, version, longVersion);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Feature[size];
	}
}
