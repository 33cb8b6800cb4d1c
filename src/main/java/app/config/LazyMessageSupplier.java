/*
 * Shared provider of an Initializable. Its factory is wrapped in a ConstantSupplier, the wrapper
 * goes through Providers.memoize, and getValue delegates to that.
 */
package app.config;

import app.parse.Providers;

public final class LazyMessageSupplier implements Provider2 {
    public static final LazyMessageSupplier INSTANCE = new LazyMessageSupplier();
    public final Provider2<Initializable> supplier;

    public LazyMessageSupplier() {
        final InitializableFactory factory = new InitializableFactory();
        final ConstantSupplier wrapper = new ConstantSupplier<>(factory);
        this.supplier = Providers.memoize(wrapper);
    }

    @Override
    public final Object getValue() {
        return this.supplier.getValue();
    }
}
