/*
 * Supplier that reads the holder's value field on each get, so later changes to the holder are
 * seen.
 */
package app.ads2;

public final class ProviderAdapter2
implements Supplier {
    public final ProviderHolder placementProvider;

    public ProviderAdapter2(ProviderHolder holder) {
        this.placementProvider = holder;
    }

    @Override
    public final Object get() {
        return this.placementProvider.value;
    }
}
