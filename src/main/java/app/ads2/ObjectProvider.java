/*
 * Supplier that returns a newly created DefaultObject on every call.
 */
package app.ads2;

public final class ObjectProvider implements Supplier {
    @Override
    public final Object get() {
        return new DefaultObject();
    }
}
