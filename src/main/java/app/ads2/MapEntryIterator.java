/*
 * Walks a BoundedSortedMap's entries, first its array-backed list by position and then its
 * overflow map through a lazily opened iterator. It can remove the last returned entry from
 * whichever part that entry came from.
 */
package app.ads2;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public boolean canRemove;
    public Iterator<Map.Entry> entryIterator;
    public final BoundedSortedMap owner;
    /**
     * Position of the last returned entry; it starts at -1 and keeps counting past the array size
     * while overflow entries are read.
     */
    public int index;

    // Lazily opens the iterator over the overflow entries
    public final Iterator<Map.Entry> getEntryIterator() {
        if (entryIterator == null) {
            entryIterator = owner.overflow.entrySet().iterator();
        }
        return entryIterator;
    }

    @Override
    public final boolean hasNext() {
        if (index + 1 >= owner.arrayEntries.size()) {
            // Checking isEmpty first avoids opening the overflow iterator when the overflow map
            // holds nothing.
            if (!owner.overflow.isEmpty() && getEntryIterator().hasNext()) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        canRemove = true;
        int i = index + 1;
        index = i;
        return i < owner.arrayEntries.size() ? (Map.Entry) owner.arrayEntries.get(index) : (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        if (canRemove) {
            canRemove = false;
            BoundedSortedMap.assertMutable(owner);
            if (index < owner.arrayEntries.size()) {
                BoundedSortedMap boundedSortedMap = owner;
                int i = index;
                // Stepping index back makes the next call return the entry that shifted into the
                // removed slot. For example, with [a,b,c], removing b at 1 sets index to 0, so
                // next() reads index 1, which is now c.
                index = i - 1;
                boundedSortedMap.removeAt(i);
                return;
            }
            getEntryIterator().remove();
            return;
        }
        throw new IllegalStateException("remove() was called before next()");
    }

    public MapEntryIterator(BoundedSortedMap boundedSortedMap) {
        this.owner = boundedSortedMap;
        index = -1;
    }
}
