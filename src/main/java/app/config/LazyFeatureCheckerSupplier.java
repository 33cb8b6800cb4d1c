/*
 * Shared provider of a FeatureChecker. A factory is wrapped in a ConstantSupplier and passed
 * through Providers.memoize, and getValue forwards to the result.
 */
package app.config;

import app.parse.Providers;

public final class LazyFeatureCheckerSupplier implements Provider2 {
    public static final LazyFeatureCheckerSupplier INSTANCE = new LazyFeatureCheckerSupplier();
    public final Provider2<FeatureChecker> supplier;

    public LazyFeatureCheckerSupplier() {
        final FeatureCheckerFactory factory = new FeatureCheckerFactory();
        final ConstantSupplier wrapper = new ConstantSupplier<>(factory);
        this.supplier = Providers.memoize(wrapper);
    }

    @Override
    public final Object getValue()
    {
        return supplier.getValue();
    }
}
