/*
 * A shared stateless operation that calls onAdPaused on each listener. Each listener is cast to
 * EventDispatcher.
 */
package app.ads2;

public final class ReleaseConsumer implements ListenerOperation<Object> {
  public static final ReleaseConsumer instance = new ReleaseConsumer();

  @Override
  public final void accept(Object bannerWrapper) {
    ((EventDispatcher) bannerWrapper).onAdPaused();
  }
}
