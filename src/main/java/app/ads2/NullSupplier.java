/*
 * Supplier whose get always returns null.
 */
package app.ads2;

public final class NullSupplier implements Supplier<Object>
{
    @Override
    public final Object get() {
        return null;
    }
}
