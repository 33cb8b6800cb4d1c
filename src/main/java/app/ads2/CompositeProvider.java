/*
 * Supplies a ProviderResult built from a messenger taken from one provider and a clock taken from
 * another.
 */
package app.ads2;

import app.parse.Clock;

public final class CompositeProvider implements Supplier {
    public final Provider3<JsMessenger> messengerProvider;

    public final Provider3<Clock> clockProvider;

    public CompositeProvider(Provider3<JsMessenger> messengerProvider, Provider3<Clock> clockProvider) {
        this.messengerProvider = messengerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // The messenger provider must be a ProviderWrapper, or a ClassCastException is thrown.
        JsMessenger messenger = ((ProviderWrapper) this.messengerProvider).getMessenger();
        Clock clock = this.clockProvider.get();
        // A new result is built on every call, and nothing is cached between calls.
        return new ProviderResult(messenger, clock);
    }
}
