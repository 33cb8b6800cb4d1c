/*
 * Supplies one shared BooleanFlagProvider, an UploadLockFlag held by a memoized constant supplier,
 * through the raw Provider2 interface, so getValue returns it as Object.
 */
package app.config;

public final class BooleanFlagProviderSupplier implements Provider2 {
    public static final BooleanFlagProviderSupplier INSTANCE = new BooleanFlagProviderSupplier();
    public final Provider2<BooleanFlagProvider> supplier;

    public BooleanFlagProviderSupplier() {
        this.supplier = app.parse.Providers.memoize(new ConstantSupplier(new UploadLockFlag()));
    }

    @Override
    public final Object getValue() {
        return (BooleanFlagProvider) this.supplier.getValue();
    }
}
