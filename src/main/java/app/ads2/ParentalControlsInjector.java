/*
 * Listener that adds a parental-controls bundle to an outgoing JSON object: when the bundle is
 * non-null, it is converted to JSON and stored under device, then play_store, then
 * parental_controls.
 */
package app.ads2;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import ads.display.JsonUtils;
import ads.signals.AdsComponents;
import app.parse.AppLogs;

public final class ParentalControlsInjector implements Listener {
    public final Bundle parentalControls;

    public ParentalControlsInjector(Bundle bundle) {
        this.parentalControls = bundle;
    }

    @Override // app.ads2.Listener
    public final void onValue(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // A null bundle leaves the JSON untouched.
        if (this.parentalControls != null) {
            try {
                JsonUtils.getOrCreateObject(JsonUtils.getOrCreateObject(jSONObject, "device"), "play_store").put("parental_controls", AdsComponents.instance.utils.toJson(this.parentalControls));
            } catch (JSONException unused) {
                AppLogs.logError("Failed putting parental controls bundle.");
            }
        }
    }
}
