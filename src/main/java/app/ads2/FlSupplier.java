/*
 * Supplier that returns a new FlHolder on every get call.
 */
package app.ads2;

public final class FlSupplier implements Supplier {

    @Override
    public final Object get() {
        return new FlHolder();
    }
}
