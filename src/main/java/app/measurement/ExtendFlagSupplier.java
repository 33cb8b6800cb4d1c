/*
 * Each get call reads getExtendedValue afresh from the object ServiceProvider.INSTANCE currently
 * holds and returns it as this flag's value.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ExtendFlagSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ExtendFlagSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().getExtendedValue();
    }
}
