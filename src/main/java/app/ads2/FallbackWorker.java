package app.ads2;

/** The fallback worker type of the ads graph; its users only hold and pass it. */
public interface FallbackWorker {
}
