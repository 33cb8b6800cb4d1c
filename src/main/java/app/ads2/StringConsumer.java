/*
 * Forwards the stored payload string to the onError method of an AdEventListener; any other
 * listener type throws ClassCastException.
 */
package app.ads2;

public final class StringConsumer implements ListenerOperation {
  public final String payload;
  
  public StringConsumer(String payload) {
    this.payload = payload;
  }
  
  @Override
  public final void accept(Object listener) {
    String str = this.payload;
    ((AdEventListener)listener).onError(str);
  }
}
