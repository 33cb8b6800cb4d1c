/*
 * An ArrayMap that wraps list values in unmodifiable lists before it freezes itself. It covers
 * both array-stored entries and the overflow map, and treats an entry as a list when its key's
 * isEmpty() is true.
 */
package app.config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableFieldMap extends ArrayMap {

    public ImmutableFieldMap(int n) {
        super(n);
    }

    @Override
    public final void makeImmutable() {
        // Wrapping runs only on the first call, and super.makeImmutable still runs on every call.
        if (!this.immutable) {
            for (int i = 0; i < this.arrayEntryCount(); ++i) {
                final Map.Entry<Versioned<?>, Object> entry = this.entryAt(i);
                if (entry.getKey().isEmpty()) {
                    entry.setValue(Collections.unmodifiableList((List<?>) (List<Object>) entry.getValue()));
                }
            }
            // The overflow map is walked only when it is non-empty; otherwise a shared empty
            // iterable is used.
            for (final Map.Entry<Versioned<?>, Object> entry2 : (Iterable<Map.Entry<Versioned<?>, Object>>) (Iterable) (this.overflow.isEmpty()
                    ? EmptyIterables.EMPTY_ITERABLE : this.overflow.entrySet())) {
                if (entry2.getKey().isEmpty()) {
                    entry2.setValue(Collections.unmodifiableList((List<?>) (List<Object>) entry2.getValue()));
                }
            }
        }
        // This runs last, so every list is already wrapped when the map becomes immutable.
        super.makeImmutable();
    }
}
