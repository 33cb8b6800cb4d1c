/*
 * Chooses between two provided objects by a boolean read from a third provider, returning the
 * primary one when it is true.
 */
package app.ads2;

/** Supplies the view environment when the flag is on, else the error message helper. */
public final class FlagGatedProvider implements Supplier<Object> {
  public final Provider3<Boolean> flagProvider;
  public final Provider3<BannerLoader> primaryProvider;
  public final Provider3<ErrorMessageHelper<AdViewHolder, AdapterDelegate, DelegatingAdCallback>> fallbackProvider;

  public FlagGatedProvider(
      Provider3<Boolean> flagProvider,
      Provider3<BannerLoader> primaryProvider,
      Provider3<ErrorMessageHelper<AdViewHolder, AdapterDelegate, DelegatingAdCallback>> fallbackProvider) {
    this.flagProvider = flagProvider;
    this.primaryProvider = primaryProvider;
    this.fallbackProvider = fallbackProvider;
  }

  @Override
  public Object get() {
    // All three providers are called on every get, whichever value is returned, and each cast
    // requires the provider to be that concrete class or a ClassCastException follows.
    boolean enabled = ((ConsentCheck) flagProvider).get();
    BannerLoader primary = ((RenderEnvironmentProvider) primaryProvider).get();
    ErrorMessageHelper fallback = ((AdLoaderFactoryModule) fallbackProvider).get();

    return enabled ? (Object) primary : (Object) fallback;
  }
}
