/*
 * Iterator that is empty from the start: hasNext is always false, next throws
 * NoSuchElementException, and remove throws IllegalStateException because there is never a current
 * element.
 */
package app.ads2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over nothing.
 */
public final class EmptyIteratorImpl implements Iterator<Object> {
    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new IllegalStateException();
    }
}
