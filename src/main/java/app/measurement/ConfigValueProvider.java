package app.measurement;

import app.config.ClickIdentifierSupplier;

public final class ConfigValueProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ConfigValueProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized first.
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        // Returns the supplier's current value unconverted, read again on every get call.
        return ClickIdentifierSupplier.INSTANCE.supplier.getValue().isEnabled();
    }
}
