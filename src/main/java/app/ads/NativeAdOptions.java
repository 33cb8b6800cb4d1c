/*
 * Immutable native ad video options whose three boolean fields are each copied once from a
 * ParcelableFlags instance in the constructor.
 */
package app.ads;

import app.ads2.ParcelableFlags;

public final class NativeAdOptions {
    public final boolean clickToExpand;
    public final boolean customControls;
    public final boolean startMuted;

 public NativeAdOptions(ParcelableFlags flags) {
  this.customControls = flags.autoPlay;
  this.startMuted = flags.muted;
  this.clickToExpand = flags.looping;
 }
}
