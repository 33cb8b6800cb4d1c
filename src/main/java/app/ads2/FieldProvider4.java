/*
 * Supplier that returns the registry's cachedValue as it stands at each get call, not as it stood
 * at construction.
 */
package app.ads2;

public final class FieldProvider4 implements Supplier {
    public final ListenerRegistry source;

    public FieldProvider4(ListenerRegistry source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.cachedValue;
    }
}
