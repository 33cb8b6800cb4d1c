/*
 * Shared flag supplier returning the ServiceProvider's getObject() result, read anew on each get
 * call.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ObjectValueProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ObjectValueProvider();

    @Override
    public final Object get() {
        // Reading the field initializes ConfigFlags
        FlagValue<Long> flag = ConfigFlags.defaultLong;
        return ServiceProvider.INSTANCE.getValue().getObject();
    }
}
