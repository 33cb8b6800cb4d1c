package app.ads2;

import java.util.Iterator;

/**
 * Iterator base whose remove always throws UnsupportedOperationException, making subclasses
 * read-only.
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
