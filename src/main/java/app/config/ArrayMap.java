/*
 * Stores entries in two tiers: a sorted ArrayList of at most maxArraySize entries holding the
 * smallest keys, and a TreeMap for all larger keys. put inserts by binary search and, when the
 * array is full, pushes its last entry into the overflow map; removeAt pulls the smallest overflow
 * key back in, so the array stays full while overflow has entries. Both tiers start as shared
 * empty collections and are replaced on first write. Keys must be Comparable, or the casts throw
 * ClassCastException.
 */
package app.config;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A sorted map that keeps its first entries (up to the size given) in a sorted array list, found
 * by binary search, and the rest in a tree map. Once made immutable, every change throws.
 */
public class ArrayMap extends AbstractMap {
    public final int maxArraySize;
    /**
     * Starts as the shared empty list; ensureEntryArrayMutable swaps in an ArrayList before the
     * first insert.
     */
    public List<MapEntry> entryList = Collections.emptyList();
    public Map overflow = Collections.emptyMap();
    public boolean immutable;
    /**
     * Cached view, created on the first call to entrySet.
     */
    public Set entrySet;

    public ArrayMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    /** @throws UnsupportedOperationException once the map is immutable */
    public static void ensureMutable(ArrayMap map) {
        if (map.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public void makeImmutable() {
        if (!immutable) {
            // An empty overflow becomes the shared empty map, and a non-empty one a read-only
            // view.
            overflow = overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(overflow);
            immutable = true;
        }
    }

    public final int arrayEntryCount() {
        return entryList.size();
    }

    public final Map.Entry entryAt(int index) {
        return entryList.get(index);
    }

    @Override
    public int size() {
        return entryList.size() + overflow.size();
    }

    @Override
    public boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        return binarySearch(comparable) >= 0 || overflow.containsKey(comparable);
    }

    @Override
    public Object get(Object key) {
        Comparable comparable = (Comparable) key;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return entryList.get(index).getValue();
        }
        return overflow.get(comparable);
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable(this);
        Comparable comparable = (Comparable) key;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return entryList.get(index).setValue(value);
        }
        ensureEntryArrayMutable();
        // Decodes binarySearch's -(insertion + 1). The insertion point is never past the array's
        // size, so reaching maxArraySize means the array is full and the key is larger than all of
        // it.
        int insertionPoint = -(index + 1);
        if (insertionPoint >= maxArraySize) {
            return overflowMap().put(comparable, value);
        }
        // The array is full: its last entry moves to the overflow map.
        if (entryList.size() == maxArraySize) {
            MapEntry last = entryList.remove(maxArraySize - 1);
            overflowMap().put(last.key, last.value);
        }
        // Example with maxArraySize 3 and keys 1, 3, 5: putting 4 gives insertion point 2, 5 moves
        // to the overflow map, and the array becomes 1, 3, 4.
        entryList.add(insertionPoint, new MapEntry(this, comparable, value));
        // Returns null because the key was new.
        return null;
    }

    @Override
    public void clear() {
        ensureMutable(this);
        // Skips clear on empty tiers, so the shared empty collections are left alone.
        if (!entryList.isEmpty()) {
            entryList.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public Object remove(Object key) {
        ensureMutable(this);
        Comparable comparable = (Comparable) key;
        int index = binarySearch(comparable);
        if (index >= 0) {
            return removeAt(index);
        }
        // An empty overflow answers null without a lookup.
        return overflow.isEmpty() ? null : overflow.remove(comparable);
    }

    /** Removes the array entry at index; the first overflow entry, if any, takes the free place. */
    public final Object removeAt(int index) {
        ensureMutable(this);
        Object removed = entryList.remove(index).getValue();
        if (!overflow.isEmpty()) {
            Iterator<Map.Entry> iterator = overflowMap().entrySet().iterator();
            Map.Entry first = iterator.next();
            // The first TreeMap key is the smallest in overflow and larger than every array key,
            // so appending it keeps the array sorted.
            entryList.add(new MapEntry(this, (Comparable) first.getKey(), first.getValue()));
            iterator.remove();
        }
        return removed;
    }

    private int binarySearch(Comparable key) {
        int left = 0;
        int right = entryList.size() - 1;
        // Keys past the last array entry are in the overflow map.
        if (right >= 0) {
            int cmp = key.compareTo(entryList.get(right).key);
            if (cmp > 0) {
                // Insertion point right + 1, which is the array's size, encoded as -(point + 1).
                return -(right + 2);
            } else if (cmp == 0) {
                return right;
            }
        }
        while (left <= right) {
            int mid = (left + right) / 2;
            int cmp = key.compareTo(entryList.get(mid).key);
            if (cmp < 0) {
                right = mid - 1;
            } else if (cmp > 0) {
                left = mid + 1;
            } else {
                return mid;
            }
        }
        // Example: with keys 1, 3, 5 and key 4 the search narrows to left 2 and returns -3.
        return -(left + 1);
    }

    @Override
    public Set entrySet() {
        if (entrySet == null) {
            entrySet = new AbstractSet() {
                @Override
                public Iterator iterator() {
                    return new MapEntryIterator(ArrayMap.this);
                }

                @Override
                public int size() {
                    return ArrayMap.this.size();
                }
            };
        }
        return entrySet;
    }

    private SortedMap overflowMap() {
        ensureMutable(this);
        // Replaces the shared empty map on first use; a TreeMap that has been emptied is kept.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap();
        }
        return (SortedMap) overflow;
    }

    private void ensureEntryArrayMutable() {
        ensureMutable(this);
        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            // Capacity is maxArraySize, the most the array tier ever holds.
            entryList = new ArrayList<MapEntry>(maxArraySize);
        }
    }
}
