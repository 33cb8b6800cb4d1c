package app.ads2;

import java.util.HashMap;
import java.util.Map;

/** Hands one app event (its name and info) to the app event listener. */
public final class AppEventNotifier implements ThrowingConsumer<AppEventListener> {
    public final String name;
    public final String info;

    public AppEventNotifier(String name, String info) {
        this.name = name;
        this.info = info;
    }

    @Override
    public final void accept(AppEventListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("name", this.name);
        params.put("info", this.info);
        listener.handle(null, params);
    }
}
