/*
 * The undefined value: false as a boolean, NaN as a number, "undefined" as a string, equal to any
 * UndefinedValue, and unwrapping to UNDEFINED.
 */
package app.config;

import java.util.Iterator;
import java.util.List;

/** The undefined value. */
public final class UndefinedValue implements Value2 {
    @Override
    public final Boolean asBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Double asDouble() {
        return Double.NaN;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof UndefinedValue);
    }

    @Override
    public final Value2 invoke(String name, Environment2 environment, List<Value2> params) {
        // Every function call fails and names the function, for example "Undefined has no function
        // push".
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }

    @Override
    public final Iterator<Value2> iterator() {
        return null;
    }

    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Value2 unwrap() {
        return UNDEFINED;
    }
}
