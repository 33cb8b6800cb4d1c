/*
 * Iterator over exactly one element, possibly null: the first next returns it and marks it
 * consumed, and later calls throw NoSuchElementException.
 */
package app.ads2;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends ReadOnlyIterator {
    public final Object element;
    public boolean consumed;
    
    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }
    
    @Override
    public final Object next() {
        if (this.consumed)
            throw new NoSuchElementException();
        this.consumed = true;
        return this.element;
    }
    
    public SingleElementIterator(Object obj) {
        this.element = obj;
    }
}
