/*
 * Receiver for named events whose data comes either as a JSON object or as a map of parameters.
 */
package app.ads2;

import java.util.Map;

import org.json.JSONObject;

public interface EventSink {
    void sendEvent(String name, JSONObject data);

    void sendEventWithParams(String name, Map<String, ?> params);
}
