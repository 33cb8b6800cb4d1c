package app.ads2;

/** The loader type of the ads graph; its users only hold and pass it. */
public interface Loader {
}
