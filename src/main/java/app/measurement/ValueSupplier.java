/*
 * Supplies a value by first loading ConfigFlags, then returning whatever onInitialized yields on
 * the object ServiceProvider currently holds; INSTANCE is the shared supplier.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class ValueSupplier implements FlagSupplier {

    public static final FlagSupplier INSTANCE =
            new ValueSupplier();

    @Override
    public Object get() {
        // reading the field makes sure ConfigFlags is initialized
        FlagValue<Long> remote = ConfigFlags.defaultLong;

        return ServiceProvider.INSTANCE.getValue().onInitialized();
    }
}
