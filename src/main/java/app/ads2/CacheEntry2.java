package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad inspector's record of one ad request: the ad unit and format it was for and how far it
 * got (requested, loaded or failed).
 */
public final class CacheEntry2 {
    public final AdInspectorController controller;
    public final MediaConfig config;
    public AdState state = AdState.AD_REQUESTED;

    public CacheEntry2(AdInspectorController controller, MediaConfig config) {
        this.controller = controller;
        this.config = config;
    }

    public final synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("adUnitId", this.config.adUnitId);
        json.put("format", this.config.type);
        json.put("state", this.state.name());
        return json;
    }
}
