/*
 * Reads a BytesParcelable from a safe-parcel stream. Fields are read by id up to the end position
 * given in the header, unknown ids are skipped, and absent fields keep their defaults of 0 or
 * null.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;

/**
 * Creates {@link BytesParcelable} instances from a {@link Parcel}.
 */
public final class ResultParcelCreator2
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int end = Preconditions.readHeader(in);
    int version = 0;
    byte[] data = null;
    int fingerprint = 0;

    while (in.dataPosition() < end) {
      int x = in.readInt();
      // The char cast keeps the low 16 bits of the field header as the field id; for example, a
      // header whose low half is 2 reads the byte array.
      switch ((char) x) {
        case 1:
          version = Preconditions.readInt(in, x);
          break;
        case 2:
          data = Preconditions.readByteArray(in, x);
          break;
        case 3:
          fingerprint = Preconditions.readInt(in, x);
          break;
        default:
          Preconditions.skipUnknownField(in, x);
          break;
      }
    }
    // Checks the final position against the end read from the header.
    Preconditions.checkHeaderEnd(in, end);

    return new BytesParcelable(
        version,
        data,
        fingerprint);
  }

  @Override
  public final Object[] newArray(int size) {
    return new BytesParcelable[size];
  }
}
