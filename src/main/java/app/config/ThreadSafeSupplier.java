/*
 * Shared, raw-typed provider of ConfigValue objects. A ConfigValueFactory is wrapped in a
 * ConstantSupplier, then in Providers.memoize, and getValue delegates to that wrapper.
 */
package app.config;

import app.parse.Providers;

public final class ThreadSafeSupplier implements Provider2 {
    public static final ThreadSafeSupplier INSTANCE = new ThreadSafeSupplier();
    public final Provider2<ConfigValue> supplier;

    public ThreadSafeSupplier() {
        supplier =
                Providers.memoize(
                        new ConstantSupplier<>(new ConfigValueFactory()));
    }

    public Object getValue() {
        return (ConfigValue) supplier.getValue();
    }
}
