/*
 * Holds a non-null Java string as a script value and converts it on request. As text it is itself,
 * as a number it is parsed, and as a boolean it is true when non-empty. Iteration goes through a
 * CharIndexIterator over this value, and toString is its only callable method.
 */
package app.config;

import java.util.Iterator;
import java.util.List;

/** A string script value; its keys are the indices of its characters. */
public final class CharIndex implements Value2 {
    public final String value;

    public CharIndex(String value) {
        // Null is refused here, so every other method can use value without a check.
        if (value == null) {
            throw new IllegalArgumentException("StringValue cannot be null.");
        }
        this.value = value;
    }

    @Override
    public final Value2 unwrap() {
        return new CharIndex(value);
    }

    @Override
    public final String asString() {
        return value;
    }

    /** The empty string is 0; other text is its number, or NaN when it is none. */
    @Override
    public final Double asDouble() {
        if (value.isEmpty()) {
            return 0.0D;
        }
        try {
            // Double.valueOf trims surrounding whitespace, so " 7 " gives 7.0, while "abc" gives
            // NaN.
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public final Boolean asBoolean() {
        // Only the empty string is false, so "0" and "false" are both true.
        return !value.isEmpty();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public final Iterator<Value2> iterator() {
        return (Iterator) new CharIndexIterator(this);
    }

    @Override
    public final Value2 invoke(String name, Environment2 environment, List<Value2> arguments) {
        if ("toString".equals(name)) {
            // The value is immutable, so it can return itself.
            return this;
        }
        throw new IllegalArgumentException(String.format("%s is not a String function", name));
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof CharIndex && value.equals(((CharIndex) other).value));
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // Unlike asString, this wraps the text in double quotes.
        return "\"" + value + "\"";
    }
}
