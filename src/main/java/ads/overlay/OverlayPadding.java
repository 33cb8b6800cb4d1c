package ads.overlay;

public final class OverlayPadding {

  public int paddingLeft = 0;
  public int paddingRight = 0;
  public int paddingBottom = 0;
  /**
   * All values are dp; CloseButtonLayout converts them to pixels.
   */
  public int buttonSize = 32;

} // end of OverlayPadding class
