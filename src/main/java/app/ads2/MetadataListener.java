package app.ads2;

/**
 * Marker of the listener that ExoPlayerAdapter hands to its audio and video renderers; they call
 * no method on it.
 */
public interface MetadataListener {
}
