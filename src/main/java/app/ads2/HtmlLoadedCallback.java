/*
 * When the result arrives, sends an htmlLoaded message through the bridge's messenger to native
 * JS. The message carries the id from params, whatever the success flag is.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;

public final class HtmlLoadedCallback implements BooleanCallback {
    public final Bridge bridge;
    public final Map params;

    @Override
    public final void onResult(boolean success) {
        Bridge bridge = this.bridge;
        Map params = this.params;
        // A null bridge ends in a NullPointerException. The id value must be a String, or the cast
        // throws.
        if (bridge != null) {
            HashMap map = new HashMap();
            map.put("messageType", "htmlLoaded");
            map.put("id", (String) params.get("id"));
            bridge.messenger.send("sendMessageToNativeJs", map);
            return;
        }
        throw null;
    }

    public HtmlLoadedCallback(Bridge bridge, Map params) {
        this.bridge = bridge;
        this.params = params;
    }
}
