/*
 * Hands back EmptyIterables.EMPTY_ITERATOR on every call instead of making a new iterator.
 */
package app.config;

import java.util.Iterator;

/** An iterable over nothing. */
public final class EmptyIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterables.EMPTY_ITERATOR;
    }
}
