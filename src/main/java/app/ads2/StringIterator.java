/*
 * Read-only iterator over the values of an UnmodifiableLazyStringList. It passes hasNext and next
 * to an iterator over owner.values, which is created once at construction.
 */
package app.ads2;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final Iterator<String> delegate;
    public final UnmodifiableLazyStringList owner;

    public StringIterator(UnmodifiableLazyStringList stringArrayList) {
        this.owner = stringArrayList;
        this.delegate = this.owner.values.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.delegate.next();
    }

    @Override
    public final void remove() {
        // Rejecting removal keeps the owning list unmodifiable even through its iterator.
        throw new UnsupportedOperationException();
    }
}
