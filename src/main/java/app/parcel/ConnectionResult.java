package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/**
 * Outcome of connecting to the play services: a status code (0 is success), with the intent that
 * can resolve a failure and a message where the service gave them.
 */
public final class ConnectionResult extends AbstractSafeParcelable {

	public static final ConnectionResult RESULT_SUCCESS = new ConnectionResult(0, null);

	public static final Parcelable.Creator<ConnectionResult> CREATOR = new StatusCreator();

	public final int versionCode;
	public final int errorCode;
	public final PendingIntent resolution;
	public final String message;

	public ConnectionResult(int versionCode, int errorCode, PendingIntent resolution, String message) {
		this.versionCode = versionCode;
		this.errorCode = errorCode;
		this.resolution = resolution;
		this.message = message;
	}

	public ConnectionResult(int errorCode, PendingIntent resolution) {
		this(1, errorCode, resolution, null);
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Ids 1 to 4 match the cases in StatusCreator.
		int start = Preconditions.beginObjectHeader(parcel);
		parcel.writeInt(0x40001);
		parcel.writeInt(versionCode);
		parcel.writeInt(0x40002);
		parcel.writeInt(errorCode);
		Preconditions.writeParcelable(parcel, 3, resolution, flags, false);
		Preconditions.writeString(parcel, 4, message, false);
		Preconditions.finishVariableData(parcel, start);
	}
}
