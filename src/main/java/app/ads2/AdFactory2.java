/*
 * Supplies a new AdSettings instance on each get call.
 */
package app.ads2;

public final class AdFactory2 implements Supplier {
    @Override
    public final Object get() {
        return new AdSettings();
    }
}
