/*
 * Supplier that creates a new AtomicSignalHolder on every get call.
 */
package app.ads2;

public final class ObjectFactory3 implements Supplier {
    @Override
    public final Object get() {
        return new AtomicSignalHolder();
    }
}
