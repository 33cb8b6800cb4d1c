/*
 * Supplies a flag value by first loading ConfigFlags, then returning flagSupplier2Value from the
 * object ServiceProvider currently holds; INSTANCE is the shared supplier.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class FlagSupplier2 implements FlagSupplier {

    public static final FlagSupplier INSTANCE =
            new FlagSupplier2();

    @Override
    public Object get() {

        // reading the field makes sure ConfigFlags is initialized
        FlagValue<Long> remote = ConfigFlags.defaultLong;

        return ServiceProvider.INSTANCE.getValue().flagSupplier2Value();
    }
}
