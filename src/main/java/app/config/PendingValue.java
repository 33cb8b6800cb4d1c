package app.config;

import java.util.Iterator;
import java.util.List;

/**
 * What a statement gives when it has to be evaluated again before it has a value (a function
 * body runs such a statement a second time). It has no value of its own and converts as
 * undefined.
 */
public final class PendingValue implements Value2 {
    @Override
    public final Value2 unwrap() {
        return this;
    }

    @Override
    public final String asString() {
        return Value2.UNDEFINED.asString();
    }

    @Override
    public final Double asDouble() {
        return Value2.UNDEFINED.asDouble();
    }

    @Override
    public final Boolean asBoolean() {
        return Value2.UNDEFINED.asBoolean();
    }

    @Override
    public final Iterator<Value2> iterator() {
        return null;
    }

    @Override
    public final Value2 invoke(String name, Environment2 environment, List<Value2> arguments) {
        throw new IllegalStateException(String.format("Pending value has no function %s", name));
    }
}
