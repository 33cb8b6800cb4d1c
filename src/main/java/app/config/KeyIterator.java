package app.config;

import java.util.Iterator;

/** Gives the property names of an object as string values. */
public final class KeyIterator implements Iterator<Value2> {
    public final Iterator<String> keys;

    public KeyIterator(Iterator<String> keys) {
        this.keys = keys;
    }

    @Override
    public final boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public final Value2 next() {
        return new CharIndex(keys.next());
    }
}
