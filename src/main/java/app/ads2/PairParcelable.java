/*
 * Parcelable pair of ints written in the safe-parcel layout. A header is opened before the fields
 * and closed after them, and each int follows a header word naming its field id, so ids 1 and 2
 * identify maxPoolSize and decayIntervalMillis. Reading goes through CREATOR, a ResultCreator3.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

public final class PairParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<PairParcelable> CREATOR = new ResultCreator3();
   public final int maxPoolSize;
   public final int decayIntervalMillis;

   public PairParcelable(int maxPoolSize, int decayIntervalMillis) {
      this.maxPoolSize = maxPoolSize;
      this.decayIntervalMillis = decayIntervalMillis;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // beginning is the position returned by beginHeader; it must be handed back to finishHeader
      // after the last field is written.
      int beginning = Preconditions.beginHeader(out);
      int maxPoolSize = this.maxPoolSize;
      // field header: size 4 in the high half, field id 1 in the low half
      out.writeInt(262145);
      out.writeInt(maxPoolSize);
      int decayIntervalMillis = this.decayIntervalMillis;
      // field header: size 4, field id 2
      out.writeInt(262146);
      out.writeInt(decayIntervalMillis);
      Preconditions.finishHeader(out, beginning);
   }
}
