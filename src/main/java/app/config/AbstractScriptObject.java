/*
 * A named script object whose properties live in a mutable string-keyed hash map. Equality and
 * hash codes depend only on the name. As a value it is always true, numerically NaN, and its
 * string form is its name. Iterating yields its property keys through KeyIterator. Calling
 * "toString" returns the name, and any other method call goes to Providers.callMethod. Subclasses
 * supply construct.
 */
package app.config;

import app.parse.Providers;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class AbstractScriptObject implements Value2, Invocable {
    public final String name;
    public final Map<String, Value2> entries;

    public AbstractScriptObject(String name) {
        this.entries = new HashMap<String, Value2>();
        this.name = name;
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final Double asDouble() {
        return Double.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is always equal to itself, but two distinct objects with null names
        // are never equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbstractScriptObject)) {
            return false;
        }
        final AbstractScriptObject abstractJsObject = (AbstractScriptObject) obj;
        if (this.name != null) {
            return this.name.equals(abstractJsObject.name);
        }
        return false;
    }

    @Override
    public final Iterator<Value2> iterator() {
        return new KeyIterator(this.entries.keySet().iterator());
    }

    @Override
    public final int hashCode() {
        if (this.name != null) {
            return this.name.hashCode();
        }
        return 0;
    }

    @Override
    public final Value2 getProperty(final String s) {
        // The key is checked first so that a missing property yields UNDEFINED rather than null.
        if (this.entries.containsKey(s)) {
            return this.entries.get(s);
        }
        return Value2.UNDEFINED;
    }

    @Override
    public final void setProperty(final String s, final Value2 o) {
        // Storing null deletes the key, so hasProperty then reports false instead of the key
        // holding a null value.
        if (o == null) {
            this.entries.remove(s);
        } else {
            this.entries.put(s, o);
        }
    }

    @Override
    public final boolean hasProperty(final String s) {
        return this.entries.containsKey(s);
    }

    @Override
    public final Value2 invoke(final String s, final Environment2 environment2, final List<Value2> list) {
        // "toString" is answered here and never reaches Providers.callMethod.
        if ("toString".equals(s)) {
            return new CharIndex(this.name);
        }
        return Providers.callMethod(this, new CharIndex(s), environment2, list);
    }

    @Override
    public final String asString() {
        return this.name;
    }

    @Override
    public Value2 unwrap() {
        return this;
    }

    public abstract Value2 construct(final Environment2 environment2, final List<Value2> list);
}
