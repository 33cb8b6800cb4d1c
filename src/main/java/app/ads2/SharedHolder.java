/*
 * Holds one ResponseStatusSupplier, created at class load and shared by all callers.
 */
package app.ads2;

public final class SharedHolder {
    public static final ResponseStatusSupplier instance = new ResponseStatusSupplier();
}
