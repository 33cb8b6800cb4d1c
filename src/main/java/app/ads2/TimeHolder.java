/*
 * Mutable holder for one long timestamp, starting at zero.
 */
package app.ads2;

public final class TimeHolder {

  public long timestamp;
}
