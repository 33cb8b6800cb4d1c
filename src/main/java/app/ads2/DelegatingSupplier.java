/*
 * Supplies whatever the binder provider returns, read through the AdViewSupplier type.
 */
package app.ads2;

public final class DelegatingSupplier implements Supplier {
    public final Provider2<AdViewBinder> binder;

    public DelegatingSupplier(ViewAdContext supplierModule, Provider2<AdViewBinder> provider) {
        this.binder = provider;
    }

    @Override
    public final Object get() {
        return ((AdViewSupplier) this.binder).get();
    }
}
