/*
 * Supplier that returns a new ProvidedValue on every get call.
 */
package app.ads2;

public final class ObjectFactory2 implements Supplier {
    @Override
    public final Object get() {
        return new ProvidedValue();
    }
}
