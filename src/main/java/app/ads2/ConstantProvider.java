/*
 * Returns the same stored request builder for every key. The key is ignored, so all requests share
 * one builder.
 */
package app.ads2;

public final class ConstantProvider implements PrefetchListener {
  public final RequestComponentBuilder value;
  
  public ConstantProvider(RequestComponentBuilder value) {
    this.value = value;
  }
  
  @Override
  public final RequestComponentBuilder getRequestBuilder(RequestKey key) {
    return this.value;
  }
}
