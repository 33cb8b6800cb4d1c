package app.ads2;

import java.util.HashMap;
import java.util.Map;

/** A request that RequestConfig builds: the config it came from and its own parameters. */
@Deprecated
public final class DeferredTask {
    public final RequestConfig config;
    public final Map<String, String> params = new HashMap<>();

    public DeferredTask(RequestConfig config) {
        this.config = config;
    }
}
