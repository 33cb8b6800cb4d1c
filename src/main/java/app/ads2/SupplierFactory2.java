/*
 * Supplies a new ResultEvent on each call. Each event wraps the broadcaster current at that call.
 */
package app.ads2;

public final class SupplierFactory2 implements Supplier {
  public final Provider3<AdStateBroadcaster> adStateBroadcasterProvider;

  public SupplierFactory2(Provider3<AdStateBroadcaster> adStateBroadcasterProvider) {
    this.adStateBroadcasterProvider = adStateBroadcasterProvider;
  }

  @Override
  public final Object get() {
    AdStateBroadcaster broadcaster = adStateBroadcasterProvider.get();
    ResultEvent event = new ResultEvent(broadcaster);
    return event;
  }
}
