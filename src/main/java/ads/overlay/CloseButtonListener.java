package ads.overlay;

/**
 * Notified by CloseButtonLayout when the frame or its button is clicked.
 */
public interface CloseButtonListener {

  void onCloseClicked();

} // end of CloseButtonListener interface
