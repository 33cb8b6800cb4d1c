/*
 * Script null value: it reads as false, 0.0 and "null", and it rejects any function call.
 */
package app.config;

import java.util.Iterator;
import java.util.List;

public final class NullValue implements Value2 {

    @Override
    public final Boolean asBoolean() {
        return false;
    }

    @Override
    public final Double asDouble() {
        return 0.0D;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // Any NullValue equals any other NullValue.
            return obj instanceof NullValue;
        }
    }

    @Override
    public final Value2 invoke(String name, Environment2 env, List<Value2> args) {
        // For example, calling "size" gives the message "null has no function size".
        String message = String.format("null has no function %s", name);
        throw new IllegalStateException(message);
    }

    @Override
    public final Iterator<Value2> iterator() {
        return null;
    }

    @Override
    public final int hashCode() {
        // A constant hash fits the rule that all instances are equal.
        return 1;
    }

    @Override
    public final String asString() {
        return "null";
    }

    @Override
    public final Value2 unwrap() {
        return Value2.NULL;
    }
}
