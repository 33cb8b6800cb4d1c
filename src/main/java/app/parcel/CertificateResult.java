package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/**
 * The certificates service's answer: whether the check passed, a message when it did not, and
 * the service's status value.
 */
public final class CertificateResult extends AbstractSafeParcelable {

	public static final Parcelable.Creator<CertificateResult> CREATOR = new ConfigCreator();

	public final boolean allowed;
	public final String errorMessage;
	public final int status;

	public CertificateResult(boolean allowed, String errorMessage, int status) {
		this.allowed = allowed;
		this.errorMessage = errorMessage;
		this.status = status;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Ids 1 to 3 match the cases in ConfigCreator.
		int start = Preconditions.beginObjectHeader(parcel);
		parcel.writeInt(0x40001);
		parcel.writeInt(allowed ? 1 : 0);
		Preconditions.writeString(parcel, 2, errorMessage, false);
		parcel.writeInt(0x40003);
		parcel.writeInt(status);
		Preconditions.finishVariableData(parcel, start);
	}
}
