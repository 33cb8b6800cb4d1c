/*
 * Holds one shared AppOpenSupplier, created once when the class initializes.
 */
package app.ads2;

public final class ConstantsHolder2 {

    public static final AppOpenSupplier instance = new AppOpenSupplier();
}
