/*
 * Supplier that returns the same ListenerRegistry, given at construction, on every call.
 */
package app.ads2;

public final class ValueHolder4 implements Supplier {
    public final ListenerRegistry value;

    public ValueHolder4(ListenerRegistry registry) {
        this.value = registry;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
