/*
 * Adds a fixed container_version number to the "sdk_env" object of the JSON it receives. If
 * "sdk_env" is missing or not an object, the JSONException is swallowed and the JSON stays
 * unchanged.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContainerVersionPutter implements Listener {
  public static final Listener INSTANCE = new ContainerVersionPutter();
  
  @Override
  public final void onValue(Object object) {
    JSONObject jSONObject = (JSONObject)object;
    try {
      jSONObject.getJSONObject("sdk_env").put("container_version", 12451000);
    } catch (JSONException jSONException) {
    } 
  }
}
