/*
 * Holds one static SharedHolderImpl, created when the class initializes.
 */
package app.ads2;

public final class SharedHolder2 {
  public static final SharedHolderImpl INSTANCE = new SharedHolderImpl();
}
