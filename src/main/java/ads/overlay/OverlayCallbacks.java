/*
 * Callbacks for overlay shown, hidden, ready, progress and error events.
 */
package ads.overlay;

public interface OverlayCallbacks {

  void onOverlayShown();

  void onOverlayHidden();

  void onOverlayReady();

  void onProgress(int progress);

  void onOverlayError();

} // end of OverlayCallbacks interface
