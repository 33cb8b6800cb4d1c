/*
 * Supplier that ignores its constructor argument and always returns null.
 */
package app.ads2;

public final class NullProvider implements Supplier {
    public NullProvider(SystemBarTintManager manager) {
    }

    @Override
    public final Object get() {
        return null;
    }
}
