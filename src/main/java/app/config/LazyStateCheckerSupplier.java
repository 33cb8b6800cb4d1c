/*
 * Shared provider of a StateChecker, built the same way: factory, then ConstantSupplier, then
 * Providers.memoize, with getValue delegating to the memoized supplier.
 */
package app.config;

import app.parse.Providers;

public final class LazyStateCheckerSupplier implements Provider2 {
    public static final LazyStateCheckerSupplier INSTANCE = new LazyStateCheckerSupplier();
    public final Provider2<StateChecker> supplier;

    public LazyStateCheckerSupplier() {
        final StateCheckerFactory factory = new StateCheckerFactory();
        final ConstantSupplier wrapper = new ConstantSupplier<>(factory);
        this.supplier = Providers.memoize(wrapper);
    }

    @Override
    public final Object getValue() {
        return this.supplier.getValue();
    }
}
