/*
 * Bounded sorted map whose makeImmutable first wraps list values in unmodifiable views, then
 * defers to the base. It does this for both the array part and the overflow map.
 */
package app.ads2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class LazyMapFieldSet extends BoundedSortedMap {
    public LazyMapFieldSet(int i) {
        super(i);
    }

    @Override
    public final void makeImmutable() {
        // Wrapping happens only while the map is still mutable, so repeated calls do not wrap a
        // list twice.
        if (!this.immutable) {
            for (int i = 0; i < arraySize(); i++) {
                Map.Entry entryAt = entryAt(i);
                // Only entries whose Rankable key reports isValid get wrapped, and their values
                // must be Lists. Other values are left unchanged.
                if (((Rankable) entryAt.getKey()).isValid()) {
                    entryAt.setValue(Collections.unmodifiableList((List) entryAt.getValue()));
                }
            }
            // Overflow entries are treated the same way. An empty overflow is iterated as an empty
            // iterable.
            for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) (this.overflow.isEmpty() ? EmptyIterators.emptyIterable : this.overflow.entrySet())) {
                if (((Rankable) entry.getKey()).isValid()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        // The base makeImmutable runs after the wrapping, whether or not any list was wrapped.
        super.makeImmutable();
    }
}
