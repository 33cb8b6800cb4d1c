package app.ads2;

/** One of the two signal sources SessionSourceFactory chooses between (the default one). */
public interface ViewabilityContext {
}
