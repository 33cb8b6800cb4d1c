/*
 * Rebuilds a CertQuery from a parcel by reading the header's end position, then tagged fields
 * until it, keyed by the low 16 bits of each field header. Field 1 is a string, 2 a binder, and 3
 * and 4 booleans; unknown ids are skipped and checkHeaderEnd runs after the loop.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class ConnectionCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int size = Preconditions.readHeader(parcel);
		String ss = null;
		boolean bp1 = false;
		IBinder bpListener = null;
		boolean bp2 = false;
		while (parcel.dataPosition() < size) {
			int readInt = parcel.readInt();
			switch ((char) readInt) {
				case 0x0001:
					ss = Preconditions.readString(parcel, readInt);
					break;
				case 0x0002:
					bpListener = Preconditions.readStrongBinder(parcel, readInt);
					break;
				case 0x0003:
					bp1 = Preconditions.readBoolean(parcel, readInt);
					break;
				case 0x0004:
					bp2 = Preconditions.readBoolean(parcel, readInt);
					break;
				default:
					Preconditions.skipUnknownField(parcel, readInt);
					break;
			}
		}
		Preconditions.checkHeaderEnd(parcel, size);
		// The binder is passed second, ahead of both booleans, so argument order differs from tag
		// order.
		return new CertQuery(ss, bpListener, bp1, bp2);
	}

	@Override
	public final Object[] newArray(int i) {
		return new CertQuery[i];
	}
}
