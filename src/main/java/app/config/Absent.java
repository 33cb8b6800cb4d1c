/*
 * An optional that never holds a value: isPresent is false and get always throws.
 */
package app.config;

/**
 * The empty OptionalBase: no value is present.
 */
public final class Absent<T> extends OptionalBase<T> {
    /**
     * A single shared instance serves every absent value.
     */
    public static final Absent<Object> INSTANCE = new Absent<>();

    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final T get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
}
