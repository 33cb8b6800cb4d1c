/*
 * Shared provider of ConfigSnapshot values built by ConfigSnapshotFactory. The factory is wrapped
 * in a ConstantSupplier, then passed through Providers.memoize, and getValue delegates to the
 * result.
 */
package app.config;

import app.parse.Providers;

public final class ConfigSupplier implements Provider2<ConfigSnapshot> {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final Provider2<ConfigSnapshot> supplier;
    public ConfigSupplier() {
        supplier = Providers.memoize(new ConstantSupplier<>(new ConfigSnapshotFactory()));
    }

    @Override
    public ConfigSnapshot getValue() {
        return supplier.getValue();
    }
}
