/*
 * Pairs request metadata with a timestamp. This constructor always sets attempt to 0.
 */
package app.ads2;

public final class TimestampedValue {
  public final RequestMeta requestMeta;
  public final int attempt;
  public final long timestamp;

  public TimestampedValue(RequestMeta meta, long timestamp) {
    this.requestMeta = meta;
    this.attempt = 0;
    this.timestamp = timestamp;
  }
}
