/*
 * Adds a one-way freeze to AbstractList: each change method overridden here calls ensureMutable
 * first and only then defers to AbstractList. The index-based add, set and remove(int) that
 * AbstractList relies on are not overridden here, so a subclass's own versions of them must call
 * ensureMutable to be frozen too.
 */
package app.ads2;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Base of the list fields of messages: changes are allowed until makeImmutable is called, after
 * which every change throws UnsupportedOperationException.
 */
public abstract class AbstractMutableList<E> extends AbstractList<E> implements ProtoList<E> {
    /**
     * Starts true; makeImmutable only ever sets it to false, and nothing in this class sets it
     * back.
     */
    public boolean isMutable = true;

    @Override
    public final boolean isMutable() {
        return this.isMutable;
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            // The exception carries no message.
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E element) {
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
        // The check comes first, so a frozen list throws even when it is already empty.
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
}
