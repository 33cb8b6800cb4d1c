/*
 * Wraps a LazyStrings list so that get, size and raw access read straight through to it. addBytes
 * and AbstractList's inherited mutators throw UnsupportedOperationException, and the view always
 * reports itself as not mutable.
 */
package app.ads2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/** A read-only view of a LazyStrings list: reads go through to it, changes throw. */
public final class UnmodifiableLazyStringList extends AbstractList implements RandomAccess, LazyStrings {
    public final LazyStrings values;

    public UnmodifiableLazyStringList(LazyStrings values) {
        this.values = values;
    }

    @Override
    public final Object get(int index) {
        // The cast requires the wrapped list's get to return a String for every index.
        return (String) this.values.get(index);
    }

    @Override
    public final int size() {
        return this.values.size();
    }

    @Override
    public final Object getRaw(int index) {
        return this.values.getRaw(index);
    }

    @Override
    public final void addBytes(ByteString bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> asUnmodifiableList() {
        return this.values.asUnmodifiableList();
    }

    @Override
    public final LazyStrings asUnmodifiable() {
        // The view is already read-only, so it returns itself instead of nesting another wrapper.
        return this;
    }

    @Override
    public final boolean isMutable() {
        return false;
    }

    /**
     * Does nothing, because no change can go through this view anyway.
     */
    @Override
    public final void makeImmutable() {
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // Delegated to the wrapped list, so the copy is whatever that list produces.
        return this.values.mutableCopyWithCapacity(capacity);
    }

    @Override
    public final Iterator iterator() {
        // Iterates over this view, so its reads also go through get.
        return new StringIterator(this);
    }
}
