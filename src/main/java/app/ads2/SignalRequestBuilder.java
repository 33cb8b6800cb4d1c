/*
 * Turns an HTML string and a stored key/value pair into a JSON request wrapped in a future. The
 * key becomes the response body, and the value is parsed as the request's signals. The result also
 * gets empty response headers and empty flags.
 */
package app.ads2;

import app.parse.FunctionArgs;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignalRequestBuilder implements AsyncFunction {
    public final ParcelableKeyValue info;

    @Override
    public final ExecutingFuture apply(Object adWebView) throws JSONException {
        ParcelableKeyValue info = this.info;
        // The argument must be a String, or this cast throws ClassCastException.
        String webHtml = (String) adWebView;
        String asset1 = info.key; String asset2 = info.value;
        JSONObject reqRoot = new JSONObject();
        JSONObject reqSubObj = new JSONObject();
        JSONObject respSubObj = new JSONObject();
        respSubObj.put("headers", new JSONObject());
        respSubObj.put("body", asset1);
        reqSubObj.put("base_url", "");
        // The value must be JSON object text; for value {"a":1} signals holds a nested object, and
        // invalid text throws JSONException.
        reqSubObj.put("signals", new JSONObject(asset2));
        reqRoot.put("request", reqSubObj);
        reqRoot.put("response", respSubObj);
        reqRoot.put("flags", new JSONObject());
        // Wraps the built object so callers receive it as an already available future result.
        return FunctionArgs.wrap(reqRoot);
    }
    
    public SignalRequestBuilder(AdServices query, ParcelableKeyValue info) {
        this.info = info;
    }
}
