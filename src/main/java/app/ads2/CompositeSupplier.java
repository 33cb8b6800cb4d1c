/*
 * Each get builds a new SignalLoader from the current client info, a fresh app-info snapshot and
 * the dependency holder's value.
 */
package app.ads2;

public final class CompositeSupplier implements Supplier {
    public final Provider2<ClientInfo> clockProvider;
    public final Provider2<Dependency> dependencyProvider;
    public final Provider2<AppInfo> appInfoProvider;

    public CompositeSupplier(Provider2<ClientInfo> provider, Provider2<AppInfo> provider2, Provider2<Dependency> provider3) {
        this.clockProvider = provider;
        this.appInfoProvider = provider2;
        this.dependencyProvider = provider3;
    }

    @Override
    public final Object get() {
        ClientInfo clock = this.clockProvider.get();
        // The app-info provider must be a SnapshotProvider and the dependency provider a
        // ValueHolder4; any other type fails with ClassCastException here or on the next line.
        AppInfo appInfo = ((SnapshotProvider) this.appInfoProvider).snapshot();
        ListenerRegistry dependency = ((ValueHolder4) this.dependencyProvider).value;
        return new SignalLoader(clock, appInfo, dependency);
    }
}
