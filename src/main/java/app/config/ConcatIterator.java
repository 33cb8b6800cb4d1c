/*
 * Yields every element of first, turned from Integer into its decimal string, then every element
 * of second, cast to String, and wraps each in a new CharIndex. An element of the wrong type fails
 * with ClassCastException.
 */
package app.config;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean hasNext() {
        return first.hasNext() || second.hasNext();
    }

    @Override
    public Object next() {
        if (first.hasNext()) {
            return new CharIndex(((Integer) first.next()).toString());
        } else if (second.hasNext()) {
            return new CharIndex((String) second.next());
        }

        throw new NoSuchElementException();
    }
}
