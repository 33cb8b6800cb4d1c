/*
 * Iterable with no elements that hands out the shared EmptyIterators iterator on every call.
 */
package app.ads2;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterators.emptyIterator;
    }
}
