/*
 * Supplier that always returns null; the client given to the constructor is ignored.
 */
package app.ads2;

public final class NullProvider2 implements Supplier {

    public NullProvider2(SupplierSource client) {
    }

    @Override
    public final Object get() {
        return null;
    }
}
