/*
 * Supplies a fresh DefaultOptions instance on every call to get.
 */
package app.ads2;

public final class NewObjectSupplier implements Supplier {
    public NewObjectSupplier(BaseModule module) {
    }

    @Override
    public final Object get() {
        return new DefaultOptions();
    }
}
