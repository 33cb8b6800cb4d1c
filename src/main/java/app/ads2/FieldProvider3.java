/*
 * Supplier that reads the registry's initialized field at each get call rather than capturing it
 * at construction.
 */
package app.ads2;

public final class FieldProvider3 implements Supplier {
    public final ListenerRegistry source;

    @Override
    public final Object get() {
        return source.initialized;
    }

    public FieldProvider3(ListenerRegistry source) {
        this.source = source;
    }
}
