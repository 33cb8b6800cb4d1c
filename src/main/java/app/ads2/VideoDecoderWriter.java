/*
 * Listener that adds the stored decoder property map to each JSONObject it receives, under the key
 * video_decoders.
 */
package app.ads2;

import java.util.Map;

import app.parse.AppLogs;
import ads.signals.AdsComponents;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoDecoderWriter implements Listener {
    public final Map<String, Object> decoderProperties;

    public VideoDecoderWriter(Map<String, Object> map) {
        this.decoderProperties = map;
    }

    @Override
    public final void onValue(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        Map<String, Object> map = this.decoderProperties;
        try {
            // The value passed must be a JSONObject, or the cast throws ClassCastException. An
            // existing video_decoders entry is replaced.
            jsonObject.put("video_decoders", AdsComponents.instance.utils.toJson(map));
        } catch (JSONException e) {
            String str = "Could not encode video decoder properties: ";
            String valueOf = String.valueOf(e.getMessage());
            // On a JSON error the object is left unchanged and a warning is logged. An empty
            // exception message gives just the prefix.
            AppLogs.warn(valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
        }
    }
}
