/*
 * Passes its int straight to the ErrorInfo base constructor.
 */
package app.ads2;

public final class BoundedIntHolder extends ErrorInfo {
   public BoundedIntHolder(int value) {
      super(value);
   }
}
