/*
 * Flag loader that returns the value fetched from ServiceProvider unchanged, boxed to fit the
 * Object return type.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class LongCacheValue
        implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new LongCacheValue();

    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().longCacheValueValue();
    }
}
