/*
 * Hands out FlagDefaults as BooleanFlags through a memoized constant supplier; the shared INSTANCE
 * is the usual entry point, and getValue only delegates.
 */
package app.config;

public final class BooleanFlagsSupplier implements Provider2<BooleanFlags> {
    public static final BooleanFlagsSupplier INSTANCE = new BooleanFlagsSupplier();
    public final Provider2<BooleanFlags> supplier;

    public BooleanFlagsSupplier() {
        this.supplier = app.parse.Providers.memoize(new ConstantSupplier(new FlagDefaults()));
    }

    @Override
    public final BooleanFlags getValue() {
        return this.supplier.getValue();
    }
}
