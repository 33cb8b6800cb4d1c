/*
 * Checked exception that carries only a message and no cause.
 */
package app.ads2;

public final class SignalException extends Exception {
   public SignalException(String message) {
      super(message);
   }
}
