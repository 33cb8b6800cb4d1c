/*
 * Parcelable wrapper around a byte array tagged with a version number; the one-argument
 * constructor fixes the version at 1. Instances are read back through PayloadCreator and written
 * as a framed object holding the version followed by the bytes as field 2.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

public final class ParcelableBlob extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ParcelableBlob> CREATOR = new PayloadCreator();
  public final int version;
  public final byte[] bytes;

  public ParcelableBlob(byte[] bytes) {
    this.version = 1;
    this.bytes = bytes;
  }

  public ParcelableBlob(int version, byte[] bytes) {
    this.version = version;
    this.bytes = bytes;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int header = Preconditions.beginObjectHeader(out);
    int version = this.version;
    // The int written just before the version is that field's header in the framed format.
    out.writeInt(262145);
    out.writeInt(version);
    Preconditions.writeByteArray(out, 2, bytes, false);
    // Closes the object opened by beginObjectHeader; every field has to be written between these
    // two calls.
    Preconditions.finishVariableData(out, header);
  }
}
