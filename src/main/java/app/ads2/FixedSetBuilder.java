/*
 * Gathers elements in insertion order and refuses null. build hands a copy to FixedSet, so the
 * builder can keep adding afterwards without changing a built set.
 */
package app.ads2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** Collects the elements of a FixedSet; null elements are refused. */
public final class FixedSetBuilder<E> {
    public final Set<E> elements;

    public FixedSetBuilder(int expectedSize) {
        // Initial capacity is twice the expected size, at least 16: 5 gives 16 and 20 gives 40.
        this.elements = new LinkedHashSet<>(Math.max(2 * expectedSize, 16));
    }

    public final FixedSetBuilder<E> add(E element) {
        if (element == null) {
            throw new NullPointerException("null element");
        }
        this.elements.add(element);
        return this;
    }

    public final FixedSetBuilder<E> addAll(Collection<? extends E> elements) {
        // A null midway throws after the earlier elements are already added.
        for (E element : elements) {
            add(element);
        }
        return this;
    }

    public final FixedSet<E> build() {
        return new FixedSet<>(this.elements);
    }
}
