package app.ads2;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

import jsonutil.JsonHelper;

/**
 * Reads the response side of an ad transaction (ConfigPair.right) from the server's JSON. The tree
 * does not give the action's JSON key; "action_id" is chosen here.
 */
public final class ReaderUtil {
    private ReaderUtil() {
    }

    public static ConfigKey create(Reader reader) throws ParseException {
        try {
            JSONObject json = JsonHelper.readObject(new JsonReader(reader));
            return new ConfigKey(new ActionConfig(json.optString("action_id", ""), json.optBoolean("render_inline", false)));
        } catch (IOException | JSONException | IllegalStateException e) {
            ParseException failure = new ParseException();
            failure.initCause(e);
            throw failure;
        }
    }
}
