package app.measurement;

import app.config.EventDataHolder;

public final class ProviderDelayFlag implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new ProviderDelayFlag();

    @Override
    public final Object get() {
        // Reading the field makes sure ConfigFlags is initialized first.
        FlagValue<Long> loader = ConfigFlags.defaultLong;
        // Boxes the holder's current delay, read again on every supply call.
        return Long.valueOf(EventDataHolder.INSTANCE.getValue().getDelay());
    }
}
