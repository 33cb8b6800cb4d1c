package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/** A parcelable pair of strings. */
public final class StringPairParcelable
    extends AbstractSafeParcelable {
  /** Creator for {@link StringPairParcelable}. */
  public static final Parcelable.Creator<StringPairParcelable> CREATOR =
      new StringPairParcelableCreator();

  public final String first;
  public final String second;

  public StringPairParcelable(
      String first,
      String second) {
    this.first = first;
    this.second = second;
  }

  /** Writes the StringPairParcelable to a {@link Parcel}. */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int finalizer = Preconditions.beginObjectHeader(dest);
    Preconditions.writeString(
        dest,
        /* Safe parcelable field number= */ 1,
        first,
        false);
    Preconditions.writeString(
        dest,
        /* Safe parcelable field number= */ 2,
        second,
        false);
    Preconditions.finishVariableData(dest, finalizer);
  }
}
