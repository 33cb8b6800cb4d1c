package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The ImmutableMap over an alternating key/value array {k1, v1, k2, v2, ...} of size entries;
 * keys are not null and lookups compare them with equals.
 */
public final class RegularImmutableMap<K, V> extends ImmutableMap<K, V> {
    public final transient Object[] alternatingEntries;
    public final transient int size;

    private RegularImmutableMap(Object[] alternatingEntries, int size) {
        this.alternatingEntries = alternatingEntries;
        this.size = size;
    }

    public static <K, V> RegularImmutableMap<K, V> create(int size, Object[] alternatingEntries) {
        return new RegularImmutableMap<K, V>(alternatingEntries, size);
    }

    @Override
    public final V get(@NullableDecl Object key) {
        if (key == null) {
            return null;
        }
        for (int i = 0; i < size; i++) {
            if (key.equals(alternatingEntries[i + i])) {
                return (V) alternatingEntries[i + i + 1];
            }
        }
        return null;
    }

    @Override
    public final int size() {
        return size;
    }
}
