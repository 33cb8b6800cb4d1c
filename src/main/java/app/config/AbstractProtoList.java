/*
 * Guards each add, addAll, clear, remove, removeAll and retainAll override with ensureMutable,
 * then hands off to AbstractList, which calls the subclass's element methods to store or drop
 * elements. Within this class the flag only goes from mutable to immutable, since makeImmutable
 * just clears it. equals and hashCode follow the java.util.List contract, so these lists compare
 * with other List types.
 */
package app.config;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Base of the list fields: every change first checks that the list is still mutable.
 */
public abstract class AbstractProtoList<E> extends AbstractList<E> implements ProtoList<E> {
    /**
     * Starts true; a subclass can read it directly instead of calling ensureMutable.
     */
    public boolean isMutable = true;

    @Override
    public boolean isMutable() {
        return isMutable;
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    /** @throws UnsupportedOperationException once the list is immutable */
    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E element) {
        // AbstractList.add calls the subclass's add(size(), element), which is where the element
        // is stored; this check comes first, so an immutable list never reaches it.
        ensureMutable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        ensureMutable();
        return super.addAll(index, collection);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object element) {
        ensureMutable();
        return super.remove(element);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    /** Lists with random access compare element by element without iterators. */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        if (!(other instanceof RandomAccess)) {
            // Without random access, AbstractList's iterator walk does the comparison.
            return super.equals(other);
        }
        List<?> list = (List<?>) other;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = size();
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode, so equal lists of any List type hash alike. Example:
            // one element with hash 5 gives 31 + 5 = 36.
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }
}
