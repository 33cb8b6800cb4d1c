/*
 * Reads a GetServiceResponse back from a Parcel. It loops over field headers up to the end
 * position taken from the object header and fills fields 1 to 4 by id; any field that is missing
 * stays null or 0.
 */
package app.cert;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.parcel.Feature;

public final class GetServiceResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // q is the parcel position where this object ends, and the loop must not read past it.
    int q = Preconditions.readObjectHeader(in);
    Bundle extras = null;
    Feature[] serviceFeatures = null;
    int version = 0;
    ConnectionInfo connectionInfo = null;

    while (in.dataPosition() < q) {
      int field = in.readInt();
      // The char cast keeps the low 16 bits of the header, which hold the field id.
      switch ((char) field) {
        case 1:
          extras = Preconditions.readBundle(in, field);
          break;
        case 2:
          serviceFeatures = Preconditions.readTypedArray(in, field, Feature.CREATOR);
          break;
        case 3:
          version = Preconditions.readInteger(in, field);
          break;
        case 4:
          connectionInfo = Preconditions.readParcelable(in, field, ConnectionInfo.CREATOR);
          break;
        default:
          // Unknown ids are skipped, so a parcel with extra fields can still be read.
          Preconditions.skipUnknownField(in, field);
          break;
      }
    }
    // Checks that the loop ended exactly at q before the object is built.
    Preconditions.verifyObjectEnd(in, q);
    return new GetServiceResponse(extras, serviceFeatures, version, connectionInfo);
  }

  @Override
  public final Object[] newArray(int size) {
    return new GetServiceResponse[size];
  }
}
