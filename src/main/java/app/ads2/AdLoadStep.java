/*
 * Async step that loads the stored request through a supplied loader.
 */
package app.ads2;

public final class AdLoadStep implements AsyncFunction {
  public final Provider3 sourceSupplier;
  public final ParcelableAdInfo request;

  public AdLoadStep(Provider3 sourceSupplier, ParcelableAdInfo request) {
    this.sourceSupplier = sourceSupplier;
    this.request = request;
  }

  @Override
  public final ExecutingFuture apply(Object input) {
    AdLoadInput result = (AdLoadInput) input;
    // The loader is fetched from sourceSupplier on each call, not at construction; the input is
    // only cast, never read.
    return ((ResultLoader) sourceSupplier.get()).load(request);
  }
}
