/*
 * Listener that stores one fixed JSON object under the key cache_state in each JSON object it
 * receives.
 */
package app.ads2;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheStateWriter implements Listener {
   public final JSONObject cacheState;

   @Override
   public final void onValue(Object o) {
      // A value that is not a JSONObject throws ClassCastException here.
      JSONObject object = (JSONObject)o;

      try {
         object.put("cache_state", this.cacheState);
      } catch (JSONException e) {
         Preconditions.warn("Unable to get cache_state");
      }
   }

   public CacheStateWriter(JSONObject cacheState) {
      this.cacheState = cacheState;
   }
}
