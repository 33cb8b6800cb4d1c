/*
 * Supplies the dispatcher held by the runtime, fetching the runtime from its provider on every
 * call.
 */
package app.ads2;

public final class SessionTimerProvider implements Supplier<SessionTimer> {
    public final Provider3<AdsRuntime> provider;

    @Override
    public final SessionTimer get() {
        return this.provider.get().dispatcher;
    }

    public SessionTimerProvider(EmptyHolder5 emptyHolder5, Provider3<AdsRuntime> provider3) {
        this.provider = provider3;
    }
}
