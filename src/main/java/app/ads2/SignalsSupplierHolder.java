/*
 * Holds one shared SignalsSupplier2, created when this holder class is initialized.
 */
package app.ads2;

public final class SignalsSupplierHolder {
   public static final SignalsSupplier2 INSTANCE = new SignalsSupplier2();
}
