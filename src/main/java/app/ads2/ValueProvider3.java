/*
 * Supplier that returns the same AdHolder, given at construction, on every get call.
 */
package app.ads2;

public final class ValueProvider3 implements Supplier {
    public final AdHolder adHolder;

    public ValueProvider3(AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final Object get() {
        return this.adHolder;
    }
}
