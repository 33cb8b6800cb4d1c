package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the active-view signal state of an ad into the JSON that the active-view script reads.
 */
public interface ViewJsonProvider {
    JSONObject serialize(SignalState state) throws JSONException;
}
