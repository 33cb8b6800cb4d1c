/*
 * Builds a new AdRequestContext on each call, with a random UUID as request id, the ad config from
 * provider, the "native" format string, an empty JSON object and true.
 */
package app.ads2;

import java.util.UUID;

import ads.display.ConfigManager;
import ads.signals.AdsComponents;
import org.json.JSONObject;

public final class RequestFactory implements Supplier {
  public final Provider2<AdConfig2> provider;
  
  public RequestFactory(Provider2<AdConfig2> provider, Provider2<String> stringProvider) {
    this.provider = provider;
  }
  
  @Override
  public final Object get() {
    // provider must actually be an AdConfigProvider, or this cast throws ClassCastException.
    AdConfig2 adConfig2 = ((AdConfigProvider)this.provider).getAdConfig();
    ConfigManager settings = AdsComponents.instance.dataStore;
    // Each call gets a new random request id, so two requests never share one by construction
    // here.
    String requestId = UUID.randomUUID().toString();
    JSONObject object = new JSONObject();
    return new AdRequestContext(requestId, adConfig2, "native", object, true);
  }
}
