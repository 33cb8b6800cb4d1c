package app.ads2;

/** The image loader type of the ads graph; its users only hold and pass it. */
public interface ImageLoader {
}
