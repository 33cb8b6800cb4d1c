/*
 * Builds a new RequestContext on each get, holding the current request id from the supplier under
 * the request_id key.
 */
package app.ads2;

public final class RequestIdBundleProvider implements Supplier {
  public final Provider3<String> requestIdSupplier;

  public RequestIdBundleProvider(Provider3<String> requestIdSupplier) {
    this.requestIdSupplier = requestIdSupplier;
  }

  @Override
  public final Object get() {
    String requestId = requestIdSupplier.get();
    RequestContext bundle = new RequestContext();
    bundle.params.put("request_id", requestId);
    return bundle;
  }
}
