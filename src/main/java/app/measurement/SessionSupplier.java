/*
 * Supplies a flag value by asking ServiceProvider's current value for its session id on each get.
 */
package app.measurement;

import app.config.ServiceProvider;

public final class SessionSupplier implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new SessionSupplier();

    @Override
    public final Object get() {
        // referencing ConfigFlags loads that class first
        FlagValue<Long> flag = ConfigFlags.sessionTimeoutFlag;
        return ServiceProvider.INSTANCE.getValue().getSessionId();
    }
}
