/*
 * Immutable holder that wraps one SizeProvider reference given at construction.
 */
package app.ads2;

public final class AdHolder {

  public final SizeProvider ad;

  public AdHolder(SizeProvider ad) {
    this.ad = ad;
  }
}
