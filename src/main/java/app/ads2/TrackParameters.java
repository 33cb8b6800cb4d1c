package app.ads2;

/**
 * The track selector's settings; FlagUtil keeps the pending ones, starting from the defaults.
 */
public final class TrackParameters {
}
