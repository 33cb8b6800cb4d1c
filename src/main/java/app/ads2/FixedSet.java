/*
 * An ordered set that cannot change: the constructor keeps its own copy, and AbstractSet's add
 * throws, so the contents stay as built.
 */
package app.ads2;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** A set that cannot change once built, iterating in the order its elements were added. */
public final class FixedSet<E> extends AbstractSet<E> {
    public final Set<E> elements;

    public FixedSet(Set<E> elements) {
        // Copying first means later changes to the passed set never reach this one.
        // unmodifiableSet makes remove through the iterator throw.
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<>(elements));
    }

    public static <E> FixedSetBuilder<E> builder(int expectedSize) {
        return new FixedSetBuilder<>(expectedSize);
    }

    /**
     * Same as builder; both only size the builder.
     */
    public static <E> FixedSetBuilder<E> builderWithExpectedSize(int expectedSize) {
        return new FixedSetBuilder<>(expectedSize);
    }

    @Override
    public final Iterator<E> iterator() {
        return this.elements.iterator();
    }

    @Override
    public final int size() {
        return this.elements.size();
    }
}
