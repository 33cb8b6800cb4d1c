/*
 * Holds one shared ThSupplier instance, created when the class is initialized.
 */
package app.ads2;

public final class ServiceHolder3 {
    public static final ThSupplier INSTANCE = new ThSupplier();
}
