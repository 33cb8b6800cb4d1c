/*
 * Holds one shared ConstantsFactory, created once when this class initializes.
 */
package app.ads2;

public final class ConstantsHolder {
  public static final ConstantsFactory defaultInstance = new ConstantsFactory();
}
