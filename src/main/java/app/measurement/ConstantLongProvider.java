/*
 * Shared flag supplier whose value is constantLongProviderValue() from the ServiceProvider
 * instance, read anew on each get call.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ConstantLongProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConstantLongProvider();

    @Override
    public final Object get() {
        // Reading the field initializes ConfigFlags
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().constantLongProviderValue();
    }
}
