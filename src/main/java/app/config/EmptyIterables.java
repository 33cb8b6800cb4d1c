/*
 * Keeps one shared empty iterator and one shared empty iterable, both created at class load.
 */
package app.config;

import java.util.Iterator;

public final class EmptyIterables {
    public static final Iterable<Object> EMPTY_ITERABLE;

    public static final Iterator<Object> EMPTY_ITERATOR;

    static {
        EMPTY_ITERATOR = new EmptyIterator();
        EMPTY_ITERABLE = new EmptyIterable();
    }
}
