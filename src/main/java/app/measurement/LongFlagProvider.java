package app.measurement;

import app.config.EventDataHolder;

public final class LongFlagProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new LongFlagProvider();

    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized first.
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        // Boxes the holder's current long value, read again on every supply call.
        return Long.valueOf(EventDataHolder.INSTANCE.getValue().getLongValue());
    }
}
