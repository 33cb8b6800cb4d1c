/*
 * Supplier that builds a new TripleHolder on each get, holding the will-process, did-process and
 * failed-to-process response request types.
 */
package app.ads2;

public final class ResponseStatusSupplier implements Supplier {

  @Override
  public final Object get() {
    return new TripleHolder(
        RequestTypes.REQUEST_WILL_PROCESS_RESPONSE,
        RequestTypes.REQUEST_DID_PROCESS_RESPONSE,
        RequestTypes.REQUEST_FAILED_TO_PROCESS_RESPONSE);
  }
}
