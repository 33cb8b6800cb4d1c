/*
 * Builds a new AdSession on each get from a NetworkStateTracker and an AdEventSink taken from its
 * two providers.
 */
package app.ads2;

import ads.display.AdEventSink;

public final class SessionFactory2 implements Supplier {
    public final Provider3<NetworkStateTracker> configProvider;
    public final Provider3<AdEventSink> sessionProvider;

    public SessionFactory2(Provider3<NetworkStateTracker> provider, Provider3<AdEventSink> provider2) {
        this.configProvider = provider;
        this.sessionProvider = provider2;
    }

    @Override
    public final Object get() {
        // The casts require the providers to be a ProviderFactory8 and a ValueProvider7. Any other
        // Provider3 fails here with ClassCastException.
        NetworkStateTracker tracker = ((ProviderFactory8) this.configProvider).get();
        AdEventSink eventSink = ((ValueProvider7) this.sessionProvider).get();
        return new AdSession(tracker, eventSink);
    }
}
