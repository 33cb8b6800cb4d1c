/*
 * Parcelable holding a string tag and an integer level, written as fields 1 and 2 inside an object
 * header.
 */
package ads.display;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

public final class TaggedValue extends AbstractSafeParcelable {
  public static final Parcelable.Creator<TaggedValue> CREATOR = new RequestParcelCreator();

  public final int level;
  public final String tag;

  public TaggedValue(String tag, int level) {
    // A null tag is stored as an empty string, so writeToParcel always has a string for field 1.
    this.tag = tag == null ? "" : tag;
    this.level = level;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int position = Preconditions.beginObjectHeader(parcel);
    String tag = this.tag;
    Preconditions.writeString(parcel, 1, tag, false);
    int level = this.level;
    // Header of field 2 with a four-byte payload.
    parcel.writeInt(262146);
    parcel.writeInt(level);
    // Closes the header begun above; this must come after every field is written.
    Preconditions.finishVariableData(parcel, position);
  }
}
