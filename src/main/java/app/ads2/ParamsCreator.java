/*
 * Rebuilds a ConfigParcel from a parcel. It reads tagged fields up to the end position taken from
 * the header, then builds the object from whatever it found.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.common.Preconditions;

/**
 * Parcel creator for {@link ConfigParcel}; unknown fields are skipped.
 */
public final class ParamsCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The value read here marks where this object's data ends; the loop stops there, and the same
    // position goes to checkHeaderEnd afterwards.
    int headerPosition = Preconditions.readHeader(parcel);

    // A field missing from the parcel keeps its default here: null for strings and lists, false
    // for flags.
    String sdkVersion = null;
    String adRequest = null;
    boolean responseRecordedVideo = false;
    boolean initialized = false;
    boolean preloadedInterstitial = false;
    ArrayList<String> testingIds = null;
    boolean continuousBuffering = false;
    ArrayList<String> omidVendors = null;

    while (parcel.dataPosition() < headerPosition) {
      int headerBits = parcel.readInt();
      // Only the low 16 bits of the header pick the field, and the whole header is still passed to
      // the reader. For example, a header whose low bits are 6 reads the testing id list. A
      // repeated id overwrites the earlier value.
      switch ((char) headerBits) {
        case 2:
          sdkVersion = Preconditions.readString(parcel, headerBits);
          break;
        case 3:
          adRequest = Preconditions.readString(parcel, headerBits);
          break;
        case 4:
          responseRecordedVideo = Preconditions.readBoolean(parcel, headerBits);
          break;
        case 5:
          initialized = Preconditions.readBoolean(parcel, headerBits);
          break;
        case 6:
          testingIds = Preconditions.readStringList(parcel, headerBits);
          break;
        case 7:
          preloadedInterstitial = Preconditions.readBoolean(parcel, headerBits);
          break;
        case 8:
          continuousBuffering = Preconditions.readBoolean(parcel, headerBits);
          break;
        case 9:
          omidVendors = Preconditions.readStringList(parcel, headerBits);
          break;
        // An unknown id is skipped rather than failing the whole read.
        default:
          Preconditions.skipUnknownField(parcel, headerBits);
          break;
      }
    }

    Preconditions.checkHeaderEnd(parcel, headerPosition);
    // The arguments are not in id order: testingIds (id 6) comes before preloadedInterstitial (id
    // 7).
    return new ConfigParcel(
        sdkVersion, adRequest, responseRecordedVideo, initialized,
        testingIds, preloadedInterstitial, continuousBuffering, omidVendors);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConfigParcel[size];
  }
}
