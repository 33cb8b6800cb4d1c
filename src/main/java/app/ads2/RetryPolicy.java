/*
 * Mutable retry settings: a default timeout of 2500 milliseconds and a retry count that starts at
 * zero.
 */
package app.ads2;

public final class RetryPolicy {
  public int timeoutMillis = 2500;

  public int retryCount;
}
