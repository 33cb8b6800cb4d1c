package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.common.Preconditions;

public final class BundleWrapperCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    int end = Preconditions.readHeader(parcel);
    Bundle bundle = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      char fieldId = (char) readInt;
      if (fieldId != '\u0002') {
        Preconditions.skipUnknownField(parcel, readInt);
      } else {
        bundle = Preconditions.readBundle(parcel, readInt);
      }
    }
    Preconditions.checkHeaderEnd(parcel, end);
    return new BundleWrapper(bundle);
  }

  @Override
  public Object[] newArray(int size) {
    return new BundleWrapper[size];
  }
}
