/*
 * Writes the stored ad ID into a JSONObject it is handed. A JSONException is logged rather than
 * thrown.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.Preconditions;

public final class AdIdWriter implements SignalWriter {
    public final String adId;

    public AdIdWriter(String adId) {
        this.adId = adId;
    }

    @Override
    public void accept(Object o) {
        // The argument must be a JSONObject, or this cast throws.
        JSONObject jsonObject = (JSONObject) o;
        try {
            jsonObject.put("", this.adId);
            return;
        } catch (JSONException e) {
            Preconditions.logError("Failed putting Ad ID.", e);
            return;
        }
    }
}
