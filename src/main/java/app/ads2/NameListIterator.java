/*
 * Wraps a list iterator over NamedEntry elements and yields each entry's name instead of the
 * entry. Navigation, index queries and remove pass straight to the wrapped iterator, while add and
 * set always throw UnsupportedOperationException.
 */
package app.ads2;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class NameListIterator implements ListIterator, Iterator {
    public final Iterator delegate;

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        // The constructor only accepts a ListIterator, so this cast back from Iterator always
        // holds.
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final Object next() {
        // Each element must be a NamedEntry, or this cast throws ClassCastException.
        return ((NamedEntry) this.delegate.next()).name();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous() {
        return ((NamedEntry) ((ListIterator) this.delegate).previous()).name();
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    public NameListIterator(ListIterator listIterator) {
        if (listIterator == null) {
            // throw null raises a NullPointerException, which rejects a null iterator at
            // construction.
            throw null;
        }
        this.delegate = listIterator;
    }
}
