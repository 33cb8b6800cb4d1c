package app.ads2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The extra request headers an HTTP data source sends with each request it opens. */
public final class RequestProperties {
    public final Map<String, String> requestProperties = new HashMap<>();
    public Map<String, String> requestPropertiesSnapshot;

    /** An unmodifiable copy of the headers, made on first use. */
    public final synchronized Map<String, String> getSnapshot() {
        if (this.requestPropertiesSnapshot == null) {
            this.requestPropertiesSnapshot = Collections.unmodifiableMap(new HashMap<>(this.requestProperties));
        }
        return this.requestPropertiesSnapshot;
    }
}
