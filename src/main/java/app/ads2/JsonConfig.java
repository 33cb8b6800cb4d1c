/*
 * Holds an HTTP response's info, its parsed JSONObject and its fetch metadata together; PARSER is
 * one shared JsonConfigParser instance.
 */
package app.ads2;

import org.json.JSONObject;

public final class JsonConfig {
   public final HttpResponseInfo config;
   public final JSONObject json;
   public final FetchResponse metadata;
   public static final Parser<JsonConfig> PARSER = new JsonConfigParser();

   public JsonConfig(HttpResponseInfo config, JSONObject json, FetchResponse metadata) {
      this.config = config;
      this.json = json;
      this.metadata = metadata;
   }
}
