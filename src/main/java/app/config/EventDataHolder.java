/*
 * Shared provider of EventData: the constructor wraps a new EventDataValue in a ConstantSupplier
 * and passes it through Providers.memoize, and getValue delegates to the resulting provider.
 */
package app.config;

import app.parse.Providers;

public final class EventDataHolder implements Provider2<EventData> {
    public static final EventDataHolder INSTANCE = new EventDataHolder();
    public final Provider2<EventData> future;

    public EventDataHolder() {
        EventDataValue wrapper = new EventDataValue();
        ConstantSupplier holder = new ConstantSupplier<>(wrapper);
        future = Providers.memoize(holder);
    }

    @Override
    public final EventData getValue() {
        return future.getValue();
    }
}
