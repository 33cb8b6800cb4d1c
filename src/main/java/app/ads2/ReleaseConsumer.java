package app.ads2;

/**
 * Shared stateless instance. The argument must be an EventDispatcher, or the cast throws.
 */
public final class ReleaseConsumer implements Consumer {
  public static final Consumer instance = new ReleaseConsumer();

  @Override
  public final void accept(Object bannerWrapper) {
    ((EventDispatcher) bannerWrapper).onAdPaused();
  }
}
