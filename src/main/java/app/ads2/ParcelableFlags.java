/*
 * Carries three video option booleans across a Parcel.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.NativeAdOptions;
import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

public final class ParcelableFlags extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableFlags> CREATOR = new FlagsParcelCreator();

  public final boolean autoPlay;
  public final boolean muted;
  public final boolean looping;

  public ParcelableFlags(NativeAdOptions flags) {
    // Maps customControls, startMuted and clickToExpand to autoPlay, muted and looping, in that
    // order.
    this(flags.customControls, flags.startMuted, flags.clickToExpand);
  }

  public ParcelableFlags(boolean autoPlay, boolean muted, boolean looping) {
    this.autoPlay = autoPlay;
    this.muted = muted;
    this.looping = looping;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // beginObjectHeader returns the header position that finishVariableData needs to complete the
    // object.
    int start = Preconditions.beginObjectHeader(dest);
    final boolean autoPlay = this.autoPlay;
    // Each boolean is written as a header int followed by 1 or 0, in the order autoPlay, muted,
    // looping.
    dest.writeInt(262146);
    dest.writeInt(autoPlay ? 1 : 0);
    boolean muted = this.muted;
    dest.writeInt(262147);
    dest.writeInt(muted ? 1 : 0);
    boolean looping = this.looping;
    dest.writeInt(262148);
    dest.writeInt(looping ? 1 : 0);
    Preconditions.finishVariableData(dest, start);
  }
}
