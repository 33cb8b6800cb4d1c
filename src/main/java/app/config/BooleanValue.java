/*
 * Wraps one Java boolean as a script value and converts it on request: to the text true or false,
 * to 1.0 or 0.0, or to itself as a Boolean. Its only callable method is toString, which yields a
 * CharIndex string value. Equality and hashing follow the wrapped boolean alone.
 */
package app.config;

import java.util.Iterator;
import java.util.List;

/** A boolean script value. */
public final class BooleanValue implements Value2 {
    public final boolean value;

    public BooleanValue(Boolean value) {
        // A null Boolean becomes false, so the field always holds a plain value.
        this.value = value == null ? false : value.booleanValue();
    }

    @Override
    public final Value2 unwrap() {
        return new BooleanValue(value);
    }

    @Override
    public final String asString() {
        return Boolean.toString(value);
    }

    @Override
    public final Double asDouble() {
        return value ? 1.0D : 0.0D;
    }

    @Override
    public final Boolean asBoolean() {
        return value;
    }

    @Override
    public final Iterator<Value2> iterator() {
        return null;
    }

    @Override
    public final Value2 invoke(String name, Environment2 environment, List<Value2> arguments) {
        if ("toString".equals(name)) {
            return new CharIndex(Boolean.toString(value));
        }
        // Any other method name fails with a message such as "true.foo is not a function.".
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", Boolean.toString(value), name));
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof BooleanValue && ((BooleanValue) other).value == value);
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(value).hashCode();
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
