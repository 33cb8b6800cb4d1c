/*
 * Reads the registry's value field on each get(), so callers see later updates rather than a
 * snapshot.
 */
package app.ads2;

public final class ValueSupplier2 implements Supplier {

    public final ListenerRegistry source;

    @Override
    public final Object get() {
        return source.value;
    }

    public ValueSupplier2(ListenerRegistry source) {
        this.source = source;
    }

}
