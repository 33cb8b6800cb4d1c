/*
 * Rebuilds a ConnectionResult from a parcel by reading the header's end position, then tagged
 * fields until it, keyed by the low 16 bits of each header. Fields 1 and 2 are the int version and
 * status codes, 3 a PendingIntent read through its CREATOR, and 4 a string; unknown ids are
 * skipped. Absent fields stay 0 or null, and checkHeaderEnd runs after the loop.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class StatusCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		var resolution = (PendingIntent) null;
		var s = (String) null;
		var statusCode = 0;
		var versionCode = 0;
		var end = Preconditions.readHeader(parcel);
		while (parcel.dataPosition() < end) {
			var header = parcel.readInt();
			switch ((char) header) {
				default:{
					Preconditions.skipUnknownField(parcel, header);
					break;
				}
				case 1:{
					versionCode = Preconditions.readInt(parcel, header);
					break;
				}
				case 2:{
					statusCode = Preconditions.readInt(parcel, header);
					break;
				}
				case 3:{
					resolution = Preconditions.readParcelable(parcel, header, PendingIntent.CREATOR);
					break;
				}
				case 4:{
					s = Preconditions.readString(parcel, header);
					break;
				}
			}
		}
		Preconditions.checkHeaderEnd(parcel, end);
		return new ConnectionResult(versionCode, statusCode, resolution, s);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ConnectionResult[size];
	}
}
