package app.ads2;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/**
 * Read-only list; subclasses supply get and size.
 */
public abstract class ImmutableList<E> extends ImmutableCollectionBase<E> implements List<E>, RandomAccess {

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
    public final ListIter<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIter<E> listIterator(int index) {
        ByteString.checkRange(index, size(), size());
        return new ListIter<E>(this, index);
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        ByteString.checkRange(fromIndex, toIndex, size());
        Object[] elements = new Object[toIndex - fromIndex];
        for (int i = fromIndex; i < toIndex; i++) {
            elements[i - fromIndex] = get(i);
        }
        return new ArrayBacked<E>(elements);
    }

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

    /** Walks a list by index, both ways; it cannot change the list. */
    public static final class ListIter<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
        public final List<E> list;
        public int position;

        public ListIter(List<E> list, int position) {
            this.list = list;
            this.position = position;
        }

        @Override
        public final boolean hasNext() {
            return this.position < this.list.size();
        }

        @Override
        public final E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return this.list.get(this.position++);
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
            return this.list.get(--this.position);
        }

        @Override
        public final int nextIndex() {
            return this.position;
        }

        @Override
        public final int previousIndex() {
            return this.position - 1;
        }

        @Override
        @Deprecated
        public final void set(E element) {
            throw new UnsupportedOperationException();
        }

        @Override
        @Deprecated
        public final void add(E element) {
            throw new UnsupportedOperationException();
        }
    }

    /** The list over an array that no one else holds. */
    public static final class ArrayBacked<E> extends ImmutableList<E> {
        public final Object[] elements;

        public ArrayBacked(Object[] elements) {
            this.elements = elements;
        }

        @Override
        public final E get(int index) {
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
