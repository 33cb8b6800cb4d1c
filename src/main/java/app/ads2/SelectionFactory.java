package app.ads2;

/**
 * Makes the track selections a track selector (FlagUtil) hands to the player; the player here
 * passes none.
 */
public interface SelectionFactory {
}
