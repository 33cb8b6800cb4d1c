/*
 * Writes five fixed-size connection settings to a Parcel as numbered int fields 1 to 5. Each field
 * is 4 bytes, so each is written inline as a precomputed header int followed by its value. The
 * fields sit between beginObjectHeader and a closing call that is given that header's position.
 * Parcels are read back through CREATOR.
 */
package app.cert;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/** Parcelable set of connection parameters. */
public class ConnectionParams extends AbstractSafeParcelable {

  @RecentlyNonNull
  public static final Parcelable.Creator<ConnectionParams> CREATOR = new HandshakeCreator();

  public final int protocolVersion;
  public final boolean authEnabled;
  public final boolean retryEnabled;
  public final int timeoutMs;
  public final int maxRetries;

  @Override
  public final void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
    int headerPosition = Preconditions.beginObjectHeader(parcel);
    // Each field header holds the field id in the low 16 bits and a 4-byte payload size in the high 16 bits.
    int protocolVersion = this.protocolVersion;
    // 262145 is 4 * 65536 + 1, which is field id 1 with a 4-byte payload; ids 2 to 5 below add 1
    // each, up to 262149.
    parcel.writeInt(262145);
    parcel.writeInt(protocolVersion);
    // Booleans are written as ints, 1 for true and 0 for false.
    int authEnabled = this.authEnabled ? 1 : 0;
    parcel.writeInt(262146);
    parcel.writeInt(authEnabled);
    int retryEnabled = this.retryEnabled ? 1 : 0;
    parcel.writeInt(262147);
    parcel.writeInt(retryEnabled);
    int timeoutMs = this.timeoutMs;
    parcel.writeInt(262148);
    parcel.writeInt(timeoutMs);
    int maxRetries = this.maxRetries;
    parcel.writeInt(262149);
    parcel.writeInt(maxRetries);
    // Must run last so that the object header spans all five fields.
    Preconditions.finishVariableData(parcel, headerPosition);
  }

  public ConnectionParams(
      int protocolVersion,
      boolean authEnabled,
      boolean retryEnabled,
      int timeoutMs,
      int maxRetries) {
    this.protocolVersion = protocolVersion;
    this.authEnabled = authEnabled;
    this.retryEnabled = retryEnabled;
    this.timeoutMs = timeoutMs;
    this.maxRetries = maxRetries;
  }
}
