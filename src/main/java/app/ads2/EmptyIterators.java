/*
 * Holds one shared EmptyIteratorImpl and one EmptyIterable, both created when the class loads.
 */
package app.ads2;

import java.util.Iterator;

public final class EmptyIterators {
   public static final Iterator<Object> emptyIterator = new EmptyIteratorImpl();
   public static final Iterable<Object> emptyIterable = new EmptyIterable();
}
