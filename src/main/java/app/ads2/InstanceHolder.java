/*
 * Holds one SupplierFactory, created when the class initializes and shared by every user of
 * INSTANCE.
 */
package app.ads2;

public final class InstanceHolder {
    public static final SupplierFactory INSTANCE = new SupplierFactory();
}
