package app.config;

import java.util.Iterator;
import java.util.List;

/**
 * A value of the measurement script language: undefined, null, booleans, numbers, strings,
 * arrays, objects and functions. Each converts itself to a boolean, number and string the way the
 * language does, iterates its keys, and runs the functions called on it.
 */
public interface Value2 {
    Value2 UNDEFINED = new UndefinedValue();
    Value2 NULL = new NullValue();
    Value2 TRUE = new BooleanValue(true);
    Value2 FALSE = new BooleanValue(false);

    /** The value to store in a new binding: itself when immutable, else a copy. */
    Value2 unwrap();

    String asString();

    Double asDouble();

    Boolean asBoolean();

    /** The keys that a for-in loop visits, or null when the value has none. */
    Iterator<Value2> iterator();

    Value2 invoke(String name, Environment2 environment, List<Value2> arguments);
}
