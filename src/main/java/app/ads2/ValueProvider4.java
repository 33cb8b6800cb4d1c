/*
 * ValueFactory that returns the registry's value field, read fresh at each get rather than
 * captured at construction.
 */
package app.ads2;

public final class ValueProvider4 implements ValueFactory {
    public final ListenerRegistry source;

    @Override // app.ads2.ValueFactory
    public final Object get() {
        return this.source.value;
    }

    public ValueProvider4(ListenerRegistry listenerRegistry) {
        this.source = listenerRegistry;
    }
}
