/*
 * Supplies an AdUnitExposureTracker built from the Context provider and the adUnitId of the
 * MediaConfig provider, and creates a new tracker on every get. Both constructors store only the
 * two providers; their first argument only chooses the overload.
 */
package app.ads2;

import android.content.Context;

public final class ExposureTrackerFactory implements Supplier<AdUnitExposureTracker> {
  public final Provider3<Context> contextProvider;
  public final Provider3<MediaConfig> mediaConfigProvider;

  @Override
  public final AdUnitExposureTracker get() {
    // The providers must be a ContextProvider3 and a MediaConfigProvider, or the casts throw.
    return new AdUnitExposureTracker(((ContextProvider3) this.contextProvider).getContext(), ((MediaConfigProvider) this.mediaConfigProvider).getMediaConfig().adUnitId);
  }

  public ExposureTrackerFactory(Builder builder, Provider3<Context> provider, Provider3<MediaConfig> provider2) {
    this.contextProvider = provider;
    this.mediaConfigProvider = provider2;
  }

  /** The same binding as the page component's view module provides it. */
  public ExposureTrackerFactory(ViewAdContext module, Provider3<Context> provider, Provider3<MediaConfig> provider2) {
    this.contextProvider = provider;
    this.mediaConfigProvider = provider2;
  }
}
