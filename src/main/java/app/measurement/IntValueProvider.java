/*
 * Shared flag supplier returning the ServiceProvider's long value as an Integer.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class IntValueProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new IntValueProvider();

    @Override
    public final Object get() {
        // Reading the field initializes ConfigFlags
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        // The cast keeps only the low 32 bits, so 4294967297L becomes 1.
        return Integer.valueOf((int) ServiceProvider.INSTANCE.getValue().longValue());
    }
}
