/*
 * Holds one shared NullSupplier, created when the class initializes.
 */
package app.ads2;

public final class ServiceHolder {
    public static final NullSupplier instance;
    
    static {
      instance = new NullSupplier();
    }
}
