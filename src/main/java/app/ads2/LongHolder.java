/*
 * Mutable holder for one long timestamp, zero until assigned.
 */
package app.ads2;

public final class LongHolder {

  public long timestamp;
}
