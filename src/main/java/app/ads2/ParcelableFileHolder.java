/*
 * Parcelable carrying an optional file descriptor plus three flags and a timestamp. The getters
 * and takeInputStream synchronize on this object. takeInputStream hands the descriptor out once as
 * an auto-closing stream and clears it, so a second call returns null and hasDescriptor turns
 * false. writeToParcel reads the descriptor under the lock and then writes each remaining value
 * through its getter.
 */
package app.ads2;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.InputStream;

import javax.annotation.concurrent.GuardedBy;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

public final class ParcelableFileHolder extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ParcelableFileHolder> CREATOR = new ParcelableFileHolderCreator();
  @GuardedBy("this")
  public ParcelFileDescriptor pfd;
  @GuardedBy("this")
  public final boolean advertisingIdEnabled;
  @GuardedBy("this")
  public final boolean limitAdTracking;
  @GuardedBy("this")
  public final long timestamp;
  @GuardedBy("this")
  public final boolean gmsAvailable;

  /**
   * Empty holder: no descriptor, all flags false and timestamp 0.
   */
  public ParcelableFileHolder() {
    this.pfd = null;
    this.advertisingIdEnabled = false;
    this.limitAdTracking = false;
    this.timestamp = 0;
    this.gmsAvailable = false;
  }

  /**
   * Parameters map in order: keep to advertisingIdEnabled, sample to limitAdTracking, persist to
   * timestamp, ads to gmsAvailable.
   */
  public ParcelableFileHolder(ParcelFileDescriptor pfd, boolean keep, boolean sample, long persist,
      boolean ads) {
    this.pfd = pfd;
    this.advertisingIdEnabled = keep;
    this.limitAdTracking = sample;
    this.timestamp = persist;
    this.gmsAvailable = ads;
  }

  public final synchronized long getTimestamp() {
    return timestamp;
  }

  public final synchronized boolean isLimitAdTracking() {
    return limitAdTracking;
  }

  public final synchronized boolean isAdvertisingIdEnabled() {
    return advertisingIdEnabled;
  }

  public final synchronized boolean isGmsAvailable() {
    return gmsAvailable;
  }

  public final synchronized boolean hasDescriptor() {
    return pfd != null;
  }

  /**
   * Ownership of the descriptor moves to the returned stream, which closes it when the stream is
   * closed; clearing pfd keeps two callers from reading or closing the same descriptor.
   */
  public final synchronized InputStream takeInputStream() {
    if (pfd == null) {
      return null;
    }
    InputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
    pfd = null;
    return inputStream;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int header = Preconditions.beginObjectHeader(out);
    ParcelFileDescriptor parcelFileDescriptor;
    synchronized (this) {
      // The descriptor is read once under the lock, so a concurrent takeInputStream cannot clear
      // it between this read and the write below.
      parcelFileDescriptor = pfd;
    }
    Preconditions.writeParcelable(out, 2, parcelFileDescriptor, flags, false);
    int advertisingId = isAdvertisingIdEnabled() ? 1 : 0;
    // Each value below is preceded by its field header int; the boolean flags are encoded as 1 or
    // 0, and the timestamp as a long.
    out.writeInt(262147);
    out.writeInt(advertisingId);
    int limitTracking = isLimitAdTracking() ? 1 : 0;
    out.writeInt(262148);
    out.writeInt(limitTracking);
    long time = getTimestamp();
    out.writeInt(524293);
    out.writeLong(time);
    int gms = isGmsAvailable() ? 1 : 0;
    out.writeInt(262150);
    out.writeInt(gms);
    Preconditions.finishVariableData(out, header);
  }
}
