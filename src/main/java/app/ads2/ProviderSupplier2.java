/*
 * Supplier that builds a new JsonResponseParser around the AdapterParser the provider returns, on
 * each get.
 */
package app.ads2;

public final class ProviderSupplier2 implements Supplier {
    public final Provider3<AdapterParser> supplier;

    public ProviderSupplier2(AdsContextHolder info, Provider3<AdapterParser> supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object get() {
        return new JsonResponseParser(this.supplier.get());
    }
}
