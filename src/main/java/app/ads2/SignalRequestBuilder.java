package app.ads2;

import app.parse.FunctionArgs;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignalRequestBuilder implements AsyncTransform {
    public final StringPairParcelable info;

    @Override
    public final ExecutingFuture apply(Object adWebView) throws JSONException {
        StringPairParcelable info = this.info;
        String webHtml = (String) adWebView;
        String asset1 = info.first; String asset2 = info.second;
        JSONObject reqRoot = new JSONObject();
        JSONObject reqSubObj = new JSONObject();
        JSONObject respSubObj = new JSONObject();
        respSubObj.put("headers", new JSONObject());
        respSubObj.put("body", asset1);
        reqSubObj.put("base_url", "");
        reqSubObj.put("signals", new JSONObject(asset2));
        reqRoot.put("request", reqSubObj);
        reqRoot.put("response", respSubObj);
        reqRoot.put("flags", new JSONObject());
        return FunctionArgs.wrap(reqRoot);
    }
    
    public SignalRequestBuilder(AdServices query, StringPairParcelable info) {
        this.info = info;
    }
}
