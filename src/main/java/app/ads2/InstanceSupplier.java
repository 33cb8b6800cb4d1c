/*
 * Supplier that always returns the fixed instance given at construction.
 */
package app.ads2;

import ads.util.Preconditions;

public final class InstanceSupplier<T> implements Supplier, Supplier2 {
    /**
     * Shared instance for null values, so ofNullable(null) allocates nothing.
     */
    public static final InstanceSupplier<Object> NULL_INSTANCE = new InstanceSupplier(null);
    public final T instance;

    public static <T> Supplier<T> of(T t) {
        // Throws on null with the message "instance cannot be null", unlike ofNullable.
        Preconditions.checkNotNull(t, "instance cannot be null");
        return new InstanceSupplier(t);
    }

    public static <T> Supplier<T> ofNullable(T t) {
        return t == null ? NULL_INSTANCE : new InstanceSupplier(t);
    }

    public InstanceSupplier(T t) {
        this.instance = t;
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
