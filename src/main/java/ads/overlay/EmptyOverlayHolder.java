package ads.overlay;

/**
 * Has no members and carries no state.
 */
public final class EmptyOverlayHolder {

} // end of EmptyOverlayHolder class
