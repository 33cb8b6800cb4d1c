package app.measurement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The service's store of user properties, kept per app id in memory (the phone's measurement
 * service keeps them in its own database; this plain store lets the service's tasks run). A
 * property set again under the same name replaces the old one.
 */
public final class ValueStore extends InitializableComponent2 {
    public final Map<String, Map<String, UserProperty>> properties = new LinkedHashMap<>();

    public ValueStore(BatchConfig batchConfig) {
        super(batchConfig);
    }

    @Override
    public final boolean prepare() {
        return false;
    }

    public final synchronized void put(String appId, UserProperty property) {
        Map<String, UserProperty> byName = this.properties.get(appId);
        if (byName == null) {
            byName = new LinkedHashMap<>();
            this.properties.put(appId, byName);
        }
        byName.put(property.name, property);
    }

    public final synchronized void remove(String appId, String name) {
        Map<String, UserProperty> byName = this.properties.get(appId);
        if (byName != null) {
            byName.remove(name);
        }
    }

    /** Every property of the app. */
    public final List<UserProperty> get(String appId) {
        return query(appId, null, null);
    }

    /** The app's properties; an empty origin or name matches any. */
    public final synchronized List<UserProperty> query(String appId, String origin, String name) {
        List<UserProperty> result = new ArrayList<>();
        Map<String, UserProperty> byName = this.properties.get(appId);
        if (byName == null) {
            return result;
        }
        for (UserProperty property : byName.values()) {
            boolean originMatches = origin == null || origin.isEmpty() || origin.equals(property.source);
            boolean nameMatches = name == null || name.isEmpty() || name.equals(property.name);
            if (originMatches && nameMatches) {
                result.add(property);
            }
        }
        return result;
    }
}
