/*
 * Supplier that returns a new ObjectFactory on every get call.
 */
package app.ads2;

public final class SupplierFactory implements Supplier {
    @Override
    public final Object get() {
        return new ObjectFactory();
    }
}
