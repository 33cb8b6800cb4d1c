/*
 * Hands out one shared FlagHolder through the static INSTANCE. The constructor wraps a
 * FlagHolderImpl in a ConstantSupplier and passes it through Providers.memoize. getValue then
 * delegates to that provider.
 */
package app.config;

import app.parse.Providers;

public final class AppFlagsHolder implements Provider2<FlagHolder> {
    public static final AppFlagsHolder INSTANCE = new AppFlagsHolder();
    public final Provider2<FlagHolder> flagsSupplier;

    public AppFlagsHolder() {
        final FlagHolderImpl impl = new FlagHolderImpl();
        final ConstantSupplier<FlagHolder> supplier = new ConstantSupplier<>(impl);
        this.flagsSupplier = Providers.memoize(supplier);
    }

    public static boolean checkFlags() {
        // The flag value is thrown away and true is always returned, so the only effect is the
        // call into getValue.
        INSTANCE.getValue().isHolderEnabled();
        return true;
    }

    @Override
    public final FlagHolder getValue() {
        return this.flagsSupplier.getValue();
    }
}
