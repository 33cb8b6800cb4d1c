/*
 * A Parcelable that pairs a string with a Bundle, written in safe-parcel layout as field 1 and
 * field 2; CREATOR is SignalBundleCreator.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.AbstractSafeParcelable;
import app.common.Preconditions;

public final class StringBundleParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<StringBundleParcelable> CREATOR = new SignalBundleCreator();
  public final Bundle bundle;
  public final String stringValue;

  public StringBundleParcelable(String str, Bundle bundle2) {
    this.stringValue = str;
    this.bundle = bundle2;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The header position is passed to finishVariableData after both fields, so every field must
    // be written between these two calls.
    int headerPosition = Preconditions.beginObjectHeader(parcel);
    Preconditions.writeString(parcel, 1, this.stringValue, false);
    Preconditions.writeBundle(parcel, 2, this.bundle, false);
    Preconditions.finishVariableData(parcel, headerPosition);
  }
}
