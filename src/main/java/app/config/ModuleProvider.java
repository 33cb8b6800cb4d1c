/*
 * Exposes one shared provider for a ModuleValue built from a constant RolloutFlagPolicy through
 * Providers.memoize.
 */
package app.config;

import app.parse.Providers;

public final class ModuleProvider implements Provider2<ModuleValue> {
    public static final ModuleProvider INSTANCE;

    public final Provider2<ModuleValue> provider;

    public ModuleProvider() {
        RolloutFlagPolicy flag = new RolloutFlagPolicy();
        ConstantSupplier<RolloutFlagPolicy> supplier = new ConstantSupplier<RolloutFlagPolicy>(flag);
        this.provider = Providers.memoize(supplier);
    }

    /**
     * Fetches the shared value and calls isAvailable, which forces the value to be created, then
     * returns true whatever that call reports.
     */
    public static boolean initialize() {
        ModuleValue value = INSTANCE.getValue();
        value.isAvailable();
        return true;
    }

    @Override
    public final ModuleValue getValue() {
        return this.provider.getValue();
    }

    static {
        // INSTANCE is set during class initialization, which always finishes before initialize can
        // read it.
        INSTANCE = new ModuleProvider();
    }
}
