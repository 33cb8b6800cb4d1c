/*
 * Supplier that reads the registry's listeners field afresh on each get and returns it without
 * copying.
 */
package app.ads2;

public final class FieldExtractorProvider implements Supplier {
    public final ListenerRegistry registry;

    public FieldExtractorProvider(ListenerRegistry listenerRegistry) {
        this.registry = listenerRegistry;
    }

    @Override
    public final Object get() {
        return this.registry.listeners;
    }
}
