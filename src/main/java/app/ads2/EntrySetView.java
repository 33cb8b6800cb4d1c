/*
 * Presents an immutable map's entries as a set whose size comes from a stored count. Iteration and
 * copying go through a list view built by createAsList, and membership is answered by a lookup in
 * the backing map rather than by a scan.
 */
package app.ads2;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView<K, V> extends ArraySet<Map.Entry<K, V>> {
    public final transient Object[] entries;
    public final transient int entryCount;
    public final transient ImmutableMap<K, V> map;

    public EntrySetView(ImmutableMap map, Object[] array, int offset) {
        super();
        this.map = map;
        this.entries = array;
        this.entryCount = offset;
    }

    @Override
    public final boolean contains(Object o) {
        // An entry counts only if its value is non-null and equals the map's value for its key;
        // for example (k, v) is absent when the map holds (k, w) or when v is null.
        boolean rc = false;
        if(o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            if(value != null && value.equals(this.map.get(key))) {
                rc = true;
            }
        }

        return rc;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        return this.asImmutableList().copyIntoArray(dst, offset);
    }

    @Override
    public final ImmutableList<Map.Entry<K, V>> createAsList() {
        return (ImmutableList<Map.Entry<K, V>>) (ImmutableList) new PairArrayList(this);
    }

    @Override
    public final boolean isPartialView() {
        throw null;
    }

    @Override
    public final int size() {
        return this.entryCount;
    }

    @Override
    public final Iterator iterator() {
        return this.asImmutableList().listIterator(0);
    }

    @Override
    public final ReadOnlyIterator<Map.Entry<K, V>> unmodifiableIterator() {
        return this.asImmutableList().listIterator(0);
    }
}
