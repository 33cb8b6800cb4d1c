/*
 * Flag loader that fetches a value from ServiceProvider and returns it cast to int, boxed as an
 * Integer.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class IntCacheValue
        implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new IntCacheValue();

    @Override
    public final Object get() {
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        return (int) ServiceProvider.INSTANCE.getValue().intCacheValueValue();
    }
}
