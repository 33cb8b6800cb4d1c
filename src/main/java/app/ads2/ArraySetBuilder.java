package app.ads2;

import java.util.Arrays;

/** Collects elements in order, then builds an ArraySet of the distinct ones (the first of equal elements is kept). */
public final class ArraySetBuilder<E> {
    public Object[] contents;
    public int size;

    public ArraySetBuilder(int initialCapacity) {
        this.contents = new Object[Math.max(initialCapacity, 1)];
    }

    public final ArraySetBuilder<E> add(E element) {
        if (element == null) {
            throw new NullPointerException("at index " + this.size);
        }
        if (this.size == this.contents.length) {
            this.contents = Arrays.copyOf(this.contents, this.size * 2);
        }
        this.contents[this.size++] = element;
        return this;
    }

    public final ArraySetBuilder<E> addAll(Iterable<? extends E> elements) {
        for (E element : elements) {
            add(element);
        }
        return this;
    }

    /** fromArray may keep the array it is given, so the builder hands over a copy. */
    public final ArraySet<E> build() {
        return ArraySet.fromArray(this.size, Arrays.copyOf(this.contents, this.size));
    }
}
