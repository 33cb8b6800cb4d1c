/*
 * Rebuilds a CertificateResult from a parcel by reading the header's end position, then reading
 * tagged fields until that position is reached. Field 1 is a boolean, 2 a string and 3 an int;
 * unknown ids are skipped. Absent fields keep false, null and 0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

public final class ConfigCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {

		int size = Preconditions.readHeader(parcel);
		boolean spftTotalBoxes = false;
		String spftName = null;
		int certificateCheckStatus = 0;
		while (parcel.dataPosition() < size) {
			int readInt = parcel.readInt();
			// Casting to char keeps the low 16 bits as the field id, so a header such as 0x40003
			// selects case 3.
			switch ((char) readInt) {
				case 0x0001:
					spftTotalBoxes = Preconditions.readBoolean(parcel, readInt);
					break;
				case 0x0002:
					spftName = Preconditions.readString(parcel, readInt);
					break;
				case 0x0003:
					certificateCheckStatus = Preconditions.readInt(parcel, readInt);
					break;
				default:
					Preconditions.skipUnknownField(parcel, readInt);
					break;
			}
		}
		Preconditions.checkHeaderEnd(parcel, size);
		return new CertificateResult(spftTotalBoxes, spftName, certificateCheckStatus);
	}

	@Override
	public final Object[] newArray(int i) {
		return new CertificateResult[i];
	}
}
