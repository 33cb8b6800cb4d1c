/*
 * Each get call reads getFinalValue afresh from the object ServiceProvider.INSTANCE currently
 * holds and returns it as this flag's value.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class FinalFlagSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FinalFlagSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().getFinalValue();
    }
}
