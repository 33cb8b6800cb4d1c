/*
 * Exposes one shared provider whose value comes from a constant RejectBlankUserIdFlag wrapped by
 * Providers.memoize.
 */
package app.config;

import app.parse.Providers;

public final class ConfigProvider implements Provider2 {
    public static final ConfigProvider INSTANCE;

    public final Provider2<BooleanCheck> provider;

    static {
        INSTANCE = new ConfigProvider();
    }

    public ConfigProvider() {
        RejectBlankUserIdFlag userIdFlag = new RejectBlankUserIdFlag();
        // The supplier always returns this one flag object, so every getValue call hands back that
        // same instance.
        ConstantSupplier<RejectBlankUserIdFlag> supplier = new ConstantSupplier<RejectBlankUserIdFlag>(userIdFlag);
        this.provider = Providers.memoize(supplier);
    }

    @Override
    public final Object getValue() {
        BooleanCheck value = this.provider.getValue();
        return value;
    }

}
