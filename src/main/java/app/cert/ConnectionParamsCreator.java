/*
 * Rebuilds a ConnectionInfo from a Parcel. It reads the object header to get the end position,
 * then loops over field headers until that position, dispatching on the field id. Finally it
 * checks that reading stopped exactly at the end before it builds the result.
 */
package app.cert;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

/** Creator for {@link ConnectionInfo}. */
public final class ConnectionParamsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int q = Preconditions.readObjectHeader(in);
    // These defaults stand for any field missing from the parcel: null arrays and params, false
    // flags and version 0.
    int[] features = null;
    boolean verified = false;
    boolean fromCache = false;
    int minVersion = 0;
    ConnectionParams params = null;
    int[] optionalFeatures = null;

    while (in.dataPosition() < q) {
      int field = in.readInt();
      // The cast keeps the low 16 bits of the header, which hold the field id; for 262146 that is
      // 2. A repeated id overwrites the earlier value.
      switch ((char) field) {
        case 1:
          params = Preconditions.readParcelable(in, field, ConnectionParams.CREATOR);
          break;
        case 2:
          verified = Preconditions.readBoolean(in, field);
          break;
        case 3:
          fromCache = Preconditions.readBoolean(in, field);
          break;
        case 4:
          features = Preconditions.readIntArray(in, field);
          break;
        case 5:
          minVersion = Preconditions.readInteger(in, field);
          break;
        case 6:
          optionalFeatures = Preconditions.readIntArray(in, field);
          break;
        default:
          // Unknown ids are skipped rather than rejected, so a parcel that carries extra fields
          // still loads.
          Preconditions.skipUnknownField(in, field);
          break;
      }
    }
    Preconditions.verifyObjectEnd(in, q);
    return new ConnectionInfo(params, verified, fromCache, features, minVersion, optionalFeatures);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectionInfo[size];
  }
}
