/*
 * Checked exception carrying either a reason message or a wrapped cause.
 */
package app.ads2;

public final class AdException extends Exception {
  public AdException(final String reason) {
    super(reason);
  }

  public AdException(final Throwable cause) {
    super(cause);
  }
}
