package app.ads2;

import java.util.HashMap;
import java.util.Map;

/** The parameters of one reported ad event or request ping (action, request id, task labels). */
public final class RequestContext {
    public final Map<String, String> params = new HashMap<>();

    public static RequestContext of(String action) {
        RequestContext context = new RequestContext();
        context.params.put("action", action);
        return context;
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

    public final void putValue(String key, String value) {
        this.params.put(key, value);
    }

    public final void removeValue(String key) {
        this.params.remove(key);
    }
}
