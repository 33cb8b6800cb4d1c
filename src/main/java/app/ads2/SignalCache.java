/*
 * Pairs a lifecycle tick with a map of tick entries keyed by string, which starts empty. The
 * annotation marks parameters as non-null by default.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@Deprecated
@ParametersAreNonnullByDefault
public final class SignalCache {
    public final Map<String, Tick> entries;
    public final LifecycleTick cache;

    public SignalCache(LifecycleTick lifecycleTick) {
        this.cache = lifecycleTick;
        this.entries = new HashMap<>();
    }
}
