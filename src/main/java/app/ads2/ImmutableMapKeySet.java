/*
 * Presents a map's keys as an immutable set backed by two views: membership and size come from the
 * map, while iteration, copying and list conversion come from the key list. The set is only
 * consistent when the list holds exactly the map's keys.
 */
package app.ads2;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ImmutableMapKeySet<K> extends ArraySet<K> {
    public final transient ImmutableMap<K, ?> map;
    public final transient ImmutableList<K> list;

    @Override
    public final boolean contains(@NullableDecl Object target) {
        // A key counts as present only if the map returns a non-null value for it.
        return map.get(target) != null;
    }

    @Override
    public final ReadOnlyIterator<K> unmodifiableIterator() {
        return list.listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        return list.copyIntoArray(dst, offset);
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final boolean isPartialView() {
        throw null;
    }

    @Override
    public final ImmutableList<K> asImmutableList() {
        return list;
    }

    public ImmutableMapKeySet(ImmutableMap<K, ?> map, ImmutableList<K> list) {
        this.map = map;
        this.list = list;
    }
}
