/*
 * Carries the reply to a remote service request: extras, a feature array, a version and a nested
 * ConnectionInfo. writeToParcel writes them as fields 1 to 4 inside one object header, matching
 * the cases in GetServiceResponseCreator. GmsCallbacksStub reads an instance of this class and
 * stores it on the client.
 */
package app.cert;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.parcel.Feature;
import app.safeparcel.AbstractSafeParcelable;

/** The response to get a remote service. */
public final class GetServiceResponse extends AbstractSafeParcelable {

  public Bundle extras;
  public Feature[] serviceFeatures;
  public int version;
  public ConnectionInfo connectionInfo;

  /**
   * Leaves every field at its default: null references and version 0.
   */
  public GetServiceResponse() {
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int headerPosition = Preconditions.beginObjectHeader(parcel);
    Preconditions.writeBundle(parcel, 1, extras, false);
    Preconditions.writeTypedArray(parcel, 2, serviceFeatures, flags, false);
    // Field header: id 3 in the low 16 bits, 4-byte payload size in the high 16 bits.
    int version = this.version;
    // 262147 is 4 * 65536 + 3, which is field id 3 with a 4-byte int payload.
    parcel.writeInt(262147);
    parcel.writeInt(version);
    Preconditions.writeParcelable(parcel, 4, connectionInfo, flags, false);
    // Closes the header opened at the start, so it must follow the last field.
    Preconditions.finishVariableData(parcel, headerPosition);
  }

  public GetServiceResponse(
      Bundle extras, Feature[] serviceFeatures, int version, ConnectionInfo connectionInfo) {
    this.extras = extras;
    this.serviceFeatures = serviceFeatures;
    this.version = version;
    this.connectionInfo = connectionInfo;
  }

  public static final Parcelable.Creator<GetServiceResponse> CREATOR = new GetServiceResponseCreator();
}
