package app.ads2;

/** The second source type of the ads graph (ChoosingSupplier's alternative to FirstSource); its users only hold and pass it. */
public interface SecondSource {
}
