/*
 * Holds a two-level string map, keeping the caller's map reference rather than a copy.
 */
package app.config;

import java.util.Map;

public final class ReferrerMap {
    public final Map<String, Map<String, String>> entries;

    public ReferrerMap(Map<String, Map<String, String>> map) {
        entries = map;
    }
}
