/*
 * Adds the stored attestation token under the key "attok" to a nested object of the JSON passed in
 * as the listener value.
 */
package app.ads2;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.parse.FunctionArgs;
import ads.display.JsonUtils;

public final class AttestationTokenPutter implements Listener {
  public final String token;
  
  public AttestationTokenPutter(String token) {
    this.token = token;
  }
  
  @Override
  public final void onValue(Object object) {
    JSONObject jsonObject = (JSONObject)object;
    try {
      // The token is written into the object returned by JsonUtils.getOrCreateObject, not into the
      // top-level object.
      JSONObject target = JsonUtils.getOrCreateObject(jsonObject, "");
      // A null or empty token leaves the JSON unchanged.
      if (!TextUtils.isEmpty(this.token)) {
        target.put("attok", this.token);
      } 
      return;
    } catch (JSONException jSONException) {
      FunctionArgs.logError("Failed putting attestation token.", jSONException);
      return;
    } 
  }
}
