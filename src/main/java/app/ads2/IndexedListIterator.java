/*
 * A read-only ListIterator over the positions 0 to size-1, where a subclass supplies only
 * get(index). A single cursor, position, sits between elements: next reads at the cursor and then
 * moves it forward, while previous moves it back and then reads, so the two calls walk the same
 * elements in opposite directions.
 */
package app.ads2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over positions 0..size-1; subclasses hand out the element at a position.
 */
public abstract class IndexedListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        ByteString.checkRange(position, size, size);
        this.size = size;
        this.position = position;
    }

    /** The element at the given position. */
    public abstract E get(int index);

    @Override
    public final boolean hasNext() {
        // When position equals size the cursor is past the last element, so this returns false;
        // with size 0 it is false from the start.
        return this.position < this.size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The element is read at the old position before the increment, so with size 3 and
        // position 0 the calls return get(0), get(1) and get(2), and position ends at 3.
        return get(this.position++);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrementing first makes previous return the element that the last next returned; from
        // position 3 it returns get(2) and leaves position at 2.
        return get(--this.position);
    }

    @Override
    public final int previousIndex() {
        // This gives -1 at the start of the list, which the ListIterator contract expects.
        return this.position - 1;
    }

    @Override
    @Deprecated
    public final void set(E element) {
        // The list cannot be changed through this iterator, so set and add always throw.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(E element) {
        throw new UnsupportedOperationException();
    }
}
