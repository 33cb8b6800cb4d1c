/*
 * Checked exception that carries an integer error code alongside its message.
 */
package ads.display;

public final class ErrorCodeException extends Exception {
  public final int errorCode;

  public ErrorCodeException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }
}
