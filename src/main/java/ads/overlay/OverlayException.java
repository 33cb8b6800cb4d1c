package ads.overlay;

/**
 * Checked exception thrown when an overlay cannot be set up.
 */
public final class OverlayException extends Exception {

  public OverlayException(String exception) {
    super(exception);
  }

} // end of OverlayException class
