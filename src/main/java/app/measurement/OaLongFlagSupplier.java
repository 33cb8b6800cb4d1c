/*
 * Supplies a flag value read from the ServiceProvider singleton on each call, returned as an
 * Object because the supplier interface is used in raw form.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class OaLongFlagSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new OaLongFlagSupplier();

    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;

        return ServiceProvider.INSTANCE.getValue().oaLongFlagSupplierValue();
    }
}
