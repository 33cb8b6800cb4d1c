/*
 * Holds one shared FlSupplier, created when this holder class is initialized.
 */
package app.ads2;

public final class FlSupplierHolder {
   public static final FlSupplier INSTANCE = new FlSupplier();
}
