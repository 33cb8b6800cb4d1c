package app.ads2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last outcome recorded for each adapter's initialization, by adapter name. */
public final class InitTracker {
    public final Map<String, String> outcomes = new ConcurrentHashMap<>();

    /** A later outcome for the same adapter replaces the earlier one. */
    public final void record(String name, String outcome) {
        this.outcomes.put(name, outcome);
    }

    /** The last recorded outcome, or null when none was recorded. */
    public final String get(String name) {
        return this.outcomes.get(name);
    }
}
