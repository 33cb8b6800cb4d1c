/*
 * Forwards get to its provider, which must be a ScheduledExecutorProvider2, and returns whatever
 * that provider supplies.
 */
package app.ads2;

public final class ProviderAdapter implements Supplier {
    public final Provider3<ScheduledTask> provider;

    public ProviderAdapter(Provider3<ScheduledTask> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return ((ScheduledExecutorProvider2) this.provider).get();
    }
}
