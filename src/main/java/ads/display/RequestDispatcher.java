/*
 * Resolves a request URL once at construction and sends the payload later, when the task runs on
 * the default pool.
 */
package ads.display;

import android.content.Context;

import ads.signals.AdsComponents;
import app.ads2.RequestClient;

/** A deferred request sender. */
public final class RequestDispatcher extends DeferredTask {

  public final RequestClient client;
  public final String payload;

  public RequestDispatcher(
      Context appContext, String baseUrl, String payload) {
    ConfigManager manager = AdsComponents.instance.dataStore;
    // The base URL goes through the data store's getUserAgent, and the client is built with the
    // returned string.
    String resolvedUrl = manager.getUserAgent(appContext, baseUrl);
    this.client = new RequestClient(resolvedUrl);
    this.payload = payload;
  }

  @Override
  public void run() {
    client.send(payload);
  }
}
