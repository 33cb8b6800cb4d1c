/*
 * A map that keeps its smallest keys, up to `capacity` of them, in a sorted list and moves the
 * rest into a TreeMap. Lookups binary-search the list first and then fall back to the overflow
 * map. put evicts the list's largest entry into the overflow when the list is full, and removeAt
 * refills the list from the smallest overflow key. Every key in the list stays smaller than every
 * overflow key. makeImmutable freezes the map, after which each mutating call throws
 * UnsupportedOperationException.
 */
package app.ads2;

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

public class BoundedSortedMap<K extends Comparable, V> extends AbstractMap<K, V> {
    public boolean immutable;
    /**
     * Created on the first call to entrySet and reused after that.
     */
    public volatile EntrySetView2 entrySetView;
    public final int capacity;
    /**
     * Sorted ascending by key, with at most `capacity` entries. It starts as an empty immutable
     * list and is replaced by an ArrayList on the first insert.
     */
    public List<FieldEntry> arrayEntries;
    public Map<K, V> overflow;
    /**
     * Descending view of the same TreeMap as `overflow`, set whenever getOverflowSorted creates
     * that TreeMap.
     */
    public Map<K, V> overflowDescending;

    public BoundedSortedMap(int capacity) {
        this.capacity = capacity;
        this.arrayEntries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.overflowDescending = Collections.emptyMap();
    }

    public static void assertMutable(BoundedSortedMap boundedSortedMap) {
        boundedSortedMap.ensureMutable();
    }

    public final V removeAt(int i) {
        ensureMutable();
        // After removal the list has a free slot. The smallest overflow entry is larger than every
        // key left in the list, so appending it at the end keeps the list sorted.
        V v = (V) arrayEntries.remove(i).value;
        if (!overflow.isEmpty()) {
            Iterator<Entry<K, V>> it = getOverflowSorted().entrySet().iterator();
            Entry<K, V> next = it.next();
            this.arrayEntries.add(new FieldEntry(this, (Comparable) next.getKey(), next.getValue()));
            it.remove();
        }
        return v;
    }

    @Override
    public final void clear() {
        ensureMutable();
        if (!this.arrayEntries.isEmpty()) {
            this.arrayEntries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Keys that are not Comparable fail here with ClassCastException.
        Comparable comparable = (Comparable) obj;
        return indexOf((K) comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    public void makeImmutable() {
        if (!this.immutable) {
            // The list is not wrapped. Changes are blocked by the ensureMutable checks in the
            // mutators instead, and only the overflow maps are made unmodifiable.
            this.overflow = this.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflow);
            this.overflowDescending = this.overflowDescending.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.overflowDescending);
            this.immutable = true;
        }
    }

    /**
     * Returns the key's index in the list, or -(insertionPoint + 1) when it is absent, like
     * Collections.binarySearch.
     */
    public final int indexOf(K k) {
        int i;
        int size = this.arrayEntries.size() - 1;
        int i2 = 0;
        if (size >= 0) {
            // Fast path for appending in ascending order. With keys [10,20,30], a key of 40 gives
            // size = 2 and returns -4, which is insertion point 3, without running the binary
            // search.
            int compareTo = k.compareTo(this.arrayEntries.get(size).key);
            if (compareTo > 0) {
                return -(size + 2);
            }
            if (compareTo == 0) {
                return size;
            }
        }
        while (i2 <= size) {
            i = (i2 + size) / 2;
            int compareTo2 = k.compareTo(this.arrayEntries.get(i).key);
            if (compareTo2 < 0) {
                size = i - 1;
            } else if (compareTo2 <= 0) {
                return i;
            } else {
                i2 = i + 1;
            }
        }
        // If the key is absent, i2 is the insertion point. For keys [10,30], a key of 20 ends with
        // i2 = 1 and returns -2.
        return -(i2 + 1);
    }

    @Override
    public final Set<Entry<K, V>> entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView2(this);
        }
        return this.entrySetView;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoundedSortedMap)) {
            return super.equals(obj);
        }
        BoundedSortedMap boundedSortedMap = (BoundedSortedMap) obj;
        int size = size();
        if (size != boundedSortedMap.size()) {
            return false;
        }
        // When both maps split their entries the same way, the lists are compared pairwise in
        // order. Otherwise the comparison falls back to entry-set equality.
        int arraySize = arraySize();
        if (arraySize != boundedSortedMap.arraySize()) {
            return entrySet().equals(boundedSortedMap.entrySet());
        }
        for (int i = 0; i < arraySize; i++) {
            if (!entryAt(i).equals(boundedSortedMap.entryAt(i))) {
                return false;
            }
        }
        // If arraySize equals size there is no overflow, so the list comparison alone decides.
        return arraySize == size || this.overflow.equals(boundedSortedMap.overflow);
    }

    public final Entry<K, V> entryAt(int i) {
        return (Entry) this.arrayEntries.get(i);
    }

    @Override
    public final V get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int indexOf = indexOf((K) comparable);
        if (indexOf >= 0) {
            return (V) this.arrayEntries.get(indexOf).value;
        }
        return this.overflow.get(comparable);
    }

    public final void ensureMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final int hashCode() {
        int arraySize = arraySize();
        int i = 0;
        for (int i2 = 0; i2 < arraySize; i2++) {
            i += this.arrayEntries.get(i2).hashCode();
        }
        // Sums the list entries' hash codes and adds the overflow map's hash only when it has
        // entries.
        return this.overflow.size() > 0 ? i + this.overflow.hashCode() : i;
    }

    public final int arraySize() {
        return this.arrayEntries.size();
    }

    @Override
    public final V put(K k, V v) {
        ensureMutable();
        int indexOf = indexOf(k);
        if (indexOf >= 0) {
            FieldEntry entry = this.arrayEntries.get(indexOf);
            // Updates the existing entry in place through its owner's mutability check, so the
            // list position does not change.
            entry.owner.ensureMutable();
            Object oldValue = entry.value;
            entry.value = v;
            return (V) oldValue;
        }
        ensureMutable();
        if (this.arrayEntries.isEmpty() && !(this.arrayEntries instanceof ArrayList)) {
            // Replaces the initial empty immutable list with an ArrayList sized to `capacity`
            // before the first insert.
            this.arrayEntries = new ArrayList(this.capacity);
        }
        // Turns the encoded result back into an insertion point. For keys [10,30] and a key of 20,
        // indexOf gives -2, so i = 1.
        int i = -(indexOf + 1);
        // A key that would land past the last list slot goes straight to the overflow map. With
        // capacity 3 and keys [10,20,30], putting 40 gives i = 3 and goes to the overflow.
        if (i >= this.capacity) {
            return getOverflowSorted().put(k, v);
        }
        // When the list is full, its largest entry moves to the overflow. With capacity 2 and keys
        // [10,30], putting 20 evicts 30, and the list becomes [10,20].
        if (this.arrayEntries.size() == this.capacity) {
            List<FieldEntry> list = this.arrayEntries;
            FieldEntry remove = list.remove(this.capacity - 1);
            ((SortedMap) getOverflowSorted()).put(remove.key, remove.value);
        }
        this.arrayEntries.add(i, new FieldEntry(this, k, v));
        return null;
    }

    @Override
    public final V remove(Object obj) {
        ensureMutable();
        Comparable comparable = (Comparable) obj;
        int indexOf = indexOf((K) comparable);
        if (indexOf >= 0) {
            return removeAt(indexOf);
        }
        // The empty-overflow check returns null without touching the overflow map.
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override
    public final int size() {
        return this.arrayEntries.size() + this.overflow.size();
    }

    public final SortedMap<K, V> getOverflowSorted() {
        ensureMutable();
        // Lazily replaces the initial empty map with a TreeMap and its descending view. After
        // makeImmutable this call throws, so it must not be reached from read-only paths.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowDescending = treeMap.descendingMap();
            this.overflow = treeMap;
        }
        return (SortedMap) this.overflow;
    }
}
