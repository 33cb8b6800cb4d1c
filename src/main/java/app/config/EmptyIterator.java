/*
 * Reports no elements: hasNext is always false and next always throws NoSuchElementException, as
 * the Iterator contract requires when nothing is left.
 */
package app.config;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over nothing. */
public final class EmptyIterator implements Iterator<Object> {
    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final Object next() {
        throw new NoSuchElementException();
    }
}
