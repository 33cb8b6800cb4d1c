/*
 * Walks an ArrayMap in two phases: first its entryList by index, then the entries of its overflow
 * map. position is the index of the last element returned, starting at -1. Past the end of the
 * list, elements come from an overflow iterator created on first use. remove deletes through the
 * owner or through that iterator, depending on which phase the last element came from.
 */
package app.config;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public final ArrayMap owner;
    public Iterator<Map.Entry> entryIterator;
    public int position;
    /**
     * True only between a next() and the following remove(), which keeps remove from running twice
     * for one element.
     */
    public boolean hasCurrent;

    public MapEntryIterator(ArrayMap owner) {
        this.owner = owner;
        this.position = -1;
    }

    public final Iterator<Map.Entry> getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.owner.overflow.entrySet().iterator();
        }

        return this.entryIterator;
    }

    public final boolean hasNext() {
        boolean result;
        if (this.position + 1 < this.owner.entryList.size()) {
            result = true;
        } else if (!this.owner.overflow.isEmpty() && this.getEntryIterator().hasNext()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final Object next() {
        this.hasCurrent = true;
        int nextPosition = this.position + 1;
        this.position = nextPosition;
        // position keeps counting past the list's size, so later calls keep drawing from the
        // overflow iterator.
        return nextPosition < this.owner.entryList.size() ? this.owner.entryList.get(this.position) : this.getEntryIterator().next();
    }

    public final void remove() {
        if (!this.hasCurrent) {
            throw new IllegalStateException("remove() was called before next()");
        } else {
            this.hasCurrent = false;
            ArrayMap.ensureMutable(this.owner);
            if (this.position < this.owner.entryList.size()) {
                int index = this.position;
                // Stepping back one keeps the next call correct after the list shifts left: with
                // position 2, removeAt(2) sets position to 1, and next() returns the element that
                // was at index 3.
                this.position = index - 1;
                this.owner.removeAt(index);
            } else {
                this.getEntryIterator().remove();
            }
        }
    }
}
