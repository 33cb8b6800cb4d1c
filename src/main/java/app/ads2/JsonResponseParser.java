package app.ads2;

import org.json.JSONObject;

public final class JsonResponseParser implements AdapterFactory<AdapterInstance, DelegatingAdCallback> {

  public final AdapterParser parser;

  public JsonResponseParser(AdapterParser parser) {
    this.parser = parser;
  }

  @Override
  public final AdapterListenerPair<AdapterInstance, DelegatingAdCallback> createAdapter(
      String eventName,
      JSONObject jsonObject) throws ApiException {
    AdapterInstance adapterInstance = this.parser.parse(eventName, jsonObject);
    DelegatingAdCallback delegatingAdCallback = new DelegatingAdCallback();
    return new AdapterListenerPair<>(adapterInstance, delegatingAdCallback, eventName);
  }
}
