/*
 * Rebuilds a ConfigData from a parcel laid out as a header-bounded list of tagged fields. Fields
 * may arrive in any order, unknown ids are skipped, and any field that is absent keeps its default
 * of zero, null or false.
 */
package app.config;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Utils;

public final class MetadataCreator implements 
    Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel in) {
    int endIndex = Utils.readHeader(in);
    long duration = 0L;
    long timestamp = 0L;
    String name = null;
    String origin = null;
    String extra = null;
    Bundle params = null;
    String trigger = null;
    boolean hasEnabled = false;
    // Reads until the end index returned by readHeader; each header both selects the field and is
    // passed on to the reader for that field's type.
    while (in.dataPosition() < endIndex) {
      int header = in.readInt();
      // the field id is held in the low 16 bits of the header
      switch ((char) header) {
        case 1:
          duration = Utils.readLong(in, header);
          break;
        case 2:
          timestamp = Utils.readLong(in, header);
          break;
        case 3:
          hasEnabled = Utils.readBoolean(in, header);
          break;
        case 4:
          name = Utils.readString(in, header);
          break;
        case 5:
          origin = Utils.readString(in, header);
          break;
        case 6:
          extra = Utils.readString(in, header);
          break;
        case 7:
          params = Utils.readBundle(in, header);
          break;
        case 8:
          trigger = Utils.readString(in, header);
          break;
        default:
          Utils.skipUnknownField(in, header);
          break;
      }
    }
    Utils.validateEnd(in, endIndex);
    // Constructor order differs from the field ids: the boolean with id 3 goes third, after the
    // two longs with ids 1 and 2.
    return new ConfigData(duration, timestamp, hasEnabled, name, origin, extra, params, trigger);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConfigData[size];
  }
}
