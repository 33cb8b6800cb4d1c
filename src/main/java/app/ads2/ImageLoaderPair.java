package app.ads2;

/** A name paired with the image loader that SupplierPair reads next to it. */
public final class ImageLoaderPair {
    public final String name;
    public final ImageLoader loader;

    public ImageLoaderPair(String name, ImageLoader loader) {
        this.name = name;
        this.loader = loader;
    }
}
