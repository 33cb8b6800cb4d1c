package app.ads2;

import java.util.Collections;
import java.util.Map;

/** Provides the map a LinkedMapHolder built, unmodifiable, in its insertion order. */
public final class MapWrapper<K, V> implements Supplier<Map<K, V>> {
    public final Map<K, V> map;

    public MapWrapper(Map<K, V> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public final Map<K, V> get() {
        return this.map;
    }
}
