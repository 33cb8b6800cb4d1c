package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/**
 * Asks the certificates service whether a package is signed by one of the known certificates:
 * the package name, a binder carrying its certificate, and whether test keys count.
 */
public final class CertQuery extends AbstractSafeParcelable {

	public static final Parcelable.Creator<CertQuery> CREATOR = new ConnectionCreator();

	public final String packageName;
	public final IBinder certificate;
	public final boolean allowTestKeys;
	public final boolean ignoreTestKeysOverride;

	public CertQuery(String packageName, IBinder certificate, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
		this.packageName = packageName;
		this.certificate = certificate;
		this.allowTestKeys = allowTestKeys;
		this.ignoreTestKeysOverride = ignoreTestKeysOverride;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Ids 1 to 4 match the cases in ConnectionCreator.
		int start = Preconditions.beginObjectHeader(parcel);
		Preconditions.writeString(parcel, 1, packageName, false);
		Preconditions.writeIBinder(parcel, 2, certificate, false);
		parcel.writeInt(0x40003);
		parcel.writeInt(allowTestKeys ? 1 : 0);
		parcel.writeInt(0x40004);
		parcel.writeInt(ignoreTestKeysOverride ? 1 : 0);
		Preconditions.finishVariableData(parcel, start);
	}
}
