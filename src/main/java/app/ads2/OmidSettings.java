package app.ads2;

import org.json.JSONObject;

/**
 * The open-measurement settings that an ad response carries ("omid_settings"), as the server gave
 * them; an empty object when the response has none.
 */
public final class OmidSettings {
    public final JSONObject settings;

    public OmidSettings(JSONObject settings) {
        this.settings = settings;
    }
}
