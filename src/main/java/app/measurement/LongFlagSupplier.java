/*
 * Each get call reads getLongValue afresh from the object ServiceProvider.INSTANCE currently holds
 * and returns it as this flag's value.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class LongFlagSupplier implements FlagSupplier {

    public static final FlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().getLongValue();
    }
}
