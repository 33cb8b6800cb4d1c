package app.config;

import app.parse.Providers;

/**
 * Hands out the one set of the measurement service's numeric, text and switch flags; the flag
 * suppliers of app.measurement read them through it.
 */
public final class ServiceProvider implements Provider2<ServiceFlagValues> {
    public static final ServiceProvider INSTANCE = new ServiceProvider();
    public final Provider2<ServiceFlagValues> supplier =
            Providers.memoize(new ConstantSupplier<ServiceFlagValues>(new ServiceFlagValuesImpl()));

    @Override
    public final ServiceFlagValues getValue() {
        return supplier.getValue();
    }
}
