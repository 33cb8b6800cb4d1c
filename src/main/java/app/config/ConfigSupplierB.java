/*
 * Shared provider of ConfigSnapshotB values. A ConfigSnapshotBFactory is wrapped in a
 * ConstantSupplier and passed through Providers.memoize; getValue delegates to that wrapped
 * provider.
 */
package app.config;

import app.parse.Providers;

public final class ConfigSupplierB implements Provider2<ConfigSnapshotB> {
    public static final ConfigSupplierB INSTANCE = new ConfigSupplierB();
    public final Provider2<ConfigSnapshotB> supplier;

    public ConfigSupplierB() {
        supplier =
                Providers.memoize(
                        new ConstantSupplier<>(new ConfigSnapshotBFactory()));
    }

    public ConfigSnapshotB getValue() {
        return supplier.getValue();
    }
}
