/*
 * Supplies a new KeyBuilder on every get call, never a shared one.
 */
package app.ads2;

public final class ObjectFactory implements Supplier {
    @Override
    public final Object get() {
        return new KeyBuilder();
    }
}
