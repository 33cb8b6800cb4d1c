/*
 * A read-only random-access list built on get and size. Searching, equality, hashing, sub-lists
 * and copying are all computed from those two methods. Every index-based mutator throws
 * UnsupportedOperationException, and sub-lists and the factories return ArrayBacked instances.
 */
package app.ads2;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only list; subclasses supply get and size.
 */
public abstract class ImmutableList<E> extends ImmutableCollectionBase<E> implements List<E>, RandomAccess {

    /**
     * All empty lists made here share the one empty array. That is safe because ArrayBacked never
     * writes to its array.
     */
    public static <E> ImmutableList<E> of() {
        return new ArrayBacked<E>(ImmutableCollectionBase.EMPTY_ARRAY);
    }

    public static <E> ImmutableList<E> of(E element) {
        return new ArrayBacked<E>(new Object[] {element});
    }

    @Override
    public boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    /**
     * The scan is null-aware. A null argument matches the first null element, and an absent
     * element gives -1.
     */
    @Override
    public int indexOf(Object object) {
        int size = size();
        for (int i = 0; i < size; i++) {
            Object element = get(i);
            if (object == null ? element == null : object.equals(element)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans from the end, so a duplicate gives the index of its last copy.
     */
    @Override
    public int lastIndexOf(Object object) {
        for (int i = size() - 1; i >= 0; i--) {
            Object element = get(i);
            if (object == null ? element == null : object.equals(element)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ReadOnlyIterator<E> unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final ListPartition<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListPartition<E> listIterator(int index) {
        return new ListPartition<E>(this, index);
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        // Bounds are checked before allocating. The result is a copy of the range, not a view, so
        // subList(1, 3) of [a, b, c] is a new two-element list [b, c].
        ByteString.checkRange(fromIndex, toIndex, size());
        Object[] elements = new Object[toIndex - fromIndex];
        for (int i = fromIndex; i < toIndex; i++) {
            elements[i - fromIndex] = get(i);
        }
        return new ArrayBacked<E>(elements);
    }

    /**
     * The caller must provide room for size slots from offset. The return value is where the next
     * write would go.
     */
    @Override
    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return this;
    }

    /**
     * These mutators always throw, because the list never changes after construction.
     */
    @Override
    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    /**
     * Equal to any List that has the same size and equal elements in the same order, whatever its
     * class.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List<?> other = (List<?>) object;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            Object mine = get(i);
            Object theirs = other.get(i);
            if (mine == null ? theirs != null : !mine.equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the List hash formula so the result agrees with other lists that are equal. For
     * example, [x] where x has hash 5 gives 31 * 1 + 5 = 36, and null elements count as 0.
     */
    @Override
    public int hashCode() {
        int hash = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            Object element = get(i);
            hash = 31 * hash + (element == null ? 0 : element.hashCode());
        }
        return hash;
    }

    /** The list over an array that no one else holds. */
    public static final class ArrayBacked<E> extends ImmutableList<E> {
        /**
         * The whole array is the list, so it must contain no spare trailing slots.
         */
        public final Object[] elements;

        public ArrayBacked(Object[] elements) {
            this.elements = elements;
        }

        @Override
        public final E get(int index) {
            // The index is checked against the array length before reading. Out-of-range access
            // fails there, not with an array error.
            ByteString.checkIndex(index, this.elements.length);
            return (E) this.elements[index];
        }

        @Override
        public final int size() {
            return this.elements.length;
        }

        @Override
        public final boolean isPartialView() {
            return false;
        }
    }
}
