/*
 * Adapter factory that parses a named event's JSON into an AdRequestService through the injected
 * parser. It pairs that service with a new DelegatingAdCallback under the same event name. An
 * ApiException thrown while parsing propagates, and no pair is created.
 */
package app.ads2;

import org.json.JSONObject;

public final class JsonResponseParser implements AdapterFactory<AdRequestService, DelegatingAdCallback> {

  public final AdapterParser parser;

  public JsonResponseParser(AdapterParser parser) {
    this.parser = parser;
  }

  @Override
  public final AdapterListenerPair<AdRequestService, DelegatingAdCallback> createAdapter(
      String eventName,
      JSONObject jsonObject) throws ApiException {
    AdRequestService adapterInstance = this.parser.parse(eventName, jsonObject);
    DelegatingAdCallback delegatingAdCallback = new DelegatingAdCallback();
    return new AdapterListenerPair<>(adapterInstance, delegatingAdCallback, eventName);
  }
}
