package app.config;

import java.util.Iterator;
import java.util.List;

/**
 * What a return statement gives: the returned value, wrapped so that the statements around it
 * stop. It converts as the value does.
 */
public final class ReturnValue implements Value2 {
    public final Value2 value;

    public ReturnValue(Value2 value) {
        this.value = value == null ? Value2.UNDEFINED : value;
    }

    @Override
    public final Value2 unwrap() {
        return this;
    }

    @Override
    public final String asString() {
        return value.asString();
    }

    @Override
    public final Double asDouble() {
        return value.asDouble();
    }

    @Override
    public final Boolean asBoolean() {
        return value.asBoolean();
    }

    @Override
    public final Iterator<Value2> iterator() {
        return value.iterator();
    }

    @Override
    public final Value2 invoke(String name, Environment2 environment, List<Value2> arguments) {
        return value.invoke(name, environment, arguments);
    }
}
