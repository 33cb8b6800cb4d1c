/*
 * Supplier that returns the listener registry's value field as it is at each call, not as it was
 * at construction.
 */
package app.ads2;

public final class FieldValueProvider implements Supplier {
    public final ListenerRegistry source;
    
    public FieldValueProvider(ListenerRegistry listenerRegistry) {
        this.source = listenerRegistry;
    }
    
    @Override
    public final Object get() {
        return this.source.value;
    }
}
