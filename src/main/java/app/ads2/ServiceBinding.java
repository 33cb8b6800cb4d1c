/*
 * Holds a connection object and an int of flags, both fixed at construction.
 */
package app.ads2;

public final class ServiceBinding {
  public final AdaptiveMediaPeriod connection;
  public final int flags;

  public ServiceBinding(AdaptiveMediaPeriod connection, int flags) {
    this.connection = connection;
    this.flags = flags;
  }
}
