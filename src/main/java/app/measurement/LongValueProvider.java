/*
 * Shared flag supplier whose value is read through LazyMessageSupplier's supplier on each get
 * call.
 */
package app.measurement;

import app.config.LazyMessageSupplier;

public final class LongValueProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new LongValueProvider();

    @Override
    public final Object get() {
        // Reading the field initializes ConfigFlags
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        return LazyMessageSupplier.INSTANCE.supplier.getValue().getValue();
    }
}
