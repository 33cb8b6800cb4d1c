/*
 * Supplier that builds a new ImageLoaderPair on each get. It asks the String provider and then the
 * ImageLoader provider every time.
 */
package app.ads2;

public final class SupplierPair implements Supplier<ImageLoaderPair> {

  public final Provider3<String> stringSupplier;
  public final Provider3<ImageLoader> configSupplier;

  public SupplierPair(Provider3<String> stringSupplier, Provider3<ImageLoader> configSupplier) {
    this.stringSupplier = stringSupplier;
    this.configSupplier = configSupplier;
  }

  @Override
  public ImageLoaderPair get() {
    return new ImageLoaderPair(stringSupplier.get(), configSupplier.get());
  }
}
