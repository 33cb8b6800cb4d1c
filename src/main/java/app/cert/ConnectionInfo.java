/*
 * Holds the connection details returned inside a service response and writes them to a Parcel as
 * numbered fields 1 to 6. writeToParcel opens an object header, writes each field with its id, and
 * closes the header using the saved position. ConnectionParamsCreator reads the same ids back, so
 * the ids here and the cases there must change together.
 */
package app.cert;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/** Parcelable connection info carried in a {@link GetServiceResponse}. */
public class ConnectionInfo extends AbstractSafeParcelable {

  public ConnectionInfo(
      @RecentlyNonNull ConnectionParams params,
      boolean verified,
      boolean fromCache,
      int[] features,
      int minVersion,
      int[] optionalFeatures) {
    this.params = params;
    this.verified = verified;
    this.fromCache = fromCache;
    this.features = features;
    this.minVersion = minVersion;
    this.optionalFeatures = optionalFeatures;
  }

  public final ConnectionParams params;
  public final boolean verified;
  public final boolean fromCache;
  public final int[] features;
  public final int minVersion;
  public final int[] optionalFeatures;

  @RecentlyNonNull public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionParamsCreator();

  @Override
  public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
    int headerPosition = Preconditions.beginObjectHeader(parcel);
    Preconditions.writeParcelable(parcel, 1, params, flags, false);
    // Each field header holds the field id in the low 16 bits and a 4-byte payload size in the high 16 bits.
    int verified = this.verified ? 1 : 0;
    // 262146 is 4 * 65536 + 2, which is field id 2 with a 4-byte payload holding the boolean as 0
    // or 1; 262147 and 262149 below follow the same pattern.
    parcel.writeInt(262146);
    parcel.writeInt(verified);
    int fromCache = this.fromCache ? 1 : 0;
    parcel.writeInt(262147);
    parcel.writeInt(fromCache);
    int[] features = this.features;
    // A null array is not written at all, so the reader keeps its default of null for field 4 and
    // never sees an empty array.
    if (features != null) {
      // An array has no fixed size, so its payload sits between beginVariableData and
      // finishVariableData, and the returned position is handed back to close this field.
      int arrayPosition = Preconditions.beginVariableData(parcel, 4);
      parcel.writeIntArray(features);
      Preconditions.finishVariableData(parcel, arrayPosition);
    }
    int minVersion = this.minVersion;
    parcel.writeInt(262149);
    parcel.writeInt(minVersion);
    int[] optionalFeatures = this.optionalFeatures;
    if (optionalFeatures != null) {
      int arrayPosition = Preconditions.beginVariableData(parcel, 6);
      parcel.writeIntArray(optionalFeatures);
      Preconditions.finishVariableData(parcel, arrayPosition);
    }
    // Closes the whole object using the position from beginObjectHeader, so it must come after
    // every field.
    Preconditions.finishVariableData(parcel, headerPosition);
  }
}
