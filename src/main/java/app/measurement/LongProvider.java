/*
 * Flag supplier that returns the long value from ServiceFlagsSupplier's shared instance, boxed as
 * a Long since get returns Object.
 */
package app.measurement;

import app.config.ServiceFlagsSupplier;

public final class LongProvider implements FlagSupplier {

    public static final FlagSupplier INSTANCE = new LongProvider();

    @Override
    public final Object get() {
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        return ServiceFlagsSupplier.INSTANCE.getValue().getLongValue();
    }
}
