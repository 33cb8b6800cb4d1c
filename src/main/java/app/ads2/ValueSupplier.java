/*
 * Returns the registry's listeners field as it stands at each call, as the same reference.
 */
package app.ads2;

public final class ValueSupplier implements Supplier {
    public final ListenerRegistry provider;

    public ValueSupplier(ListenerRegistry listenerRegistry) {
        this.provider = listenerRegistry;
    }

    @Override
    public final Object get() {
        return provider.listeners;
    }
}
