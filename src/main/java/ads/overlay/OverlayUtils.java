package ads.overlay;

/**
 * Empty class with no members.
 */
public final class OverlayUtils {

} // end of OverlayUtils class
