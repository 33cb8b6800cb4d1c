/*
 * Flag supplier that reads the long value from ServiceProvider's shared instance and narrows it to
 * an int, dropping the upper 32 bits.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class IntProvider implements FlagSupplier {

    public static final FlagSupplier INSTANCE = new IntProvider();

    @Override
    public final Object get() {
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        return (int) ServiceProvider.INSTANCE.getValue().getLongValue();
    }
}
