/*
 * A singleton provider whose getValue returns the FlagProvider produced by a memoized
 * ConstantSupplier around one FlagProviderImpl.
 */
package app.config;

import app.parse.Providers;

public final class LazyHolder implements Provider2 {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public final Provider2<FlagProvider> delegate = Providers.memoize(new ConstantSupplier(new FlagProviderImpl()));

    public LazyHolder() {
    }

    @Override
    public final Object getValue() {
        return (FlagProvider) this.delegate.getValue();
    }
}
