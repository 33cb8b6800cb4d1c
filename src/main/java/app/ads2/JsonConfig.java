package app.ads2;

import org.json.JSONObject;

import ads.display.DeviceInfo;

public final class JsonConfig {
   public final HttpResponseInfo config;
   public final JSONObject json;
   public final DeviceInfo metadata;
   public static final Parser<JsonConfig> PARSER = new JsonConfigParser();

   public JsonConfig(HttpResponseInfo config, JSONObject json, DeviceInfo metadata) {
      this.config = config;
      this.json = json;
      this.metadata = metadata;
   }
}
