package app.measurement;

import app.config.EventDataHolder;

public final class DatabaseLongFlag implements FlagSupplier {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final FlagSupplier INSTANCE = new DatabaseLongFlag();

    @Override
    public final Object get() {
        // Reading the registry field makes sure the flag registry is initialised first.
        FlagValue<Long> longFlag = ConfigFlags.defaultLong;
        // The long is boxed because get() returns Object.
        return EventDataHolder.INSTANCE.getValue().getLongValue();
    }
}
