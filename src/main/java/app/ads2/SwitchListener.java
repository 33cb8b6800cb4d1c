/*
 * Forwards overlay mode changes to its owner and ignores visibility changes.
 */
package app.ads2;

import ads.overlay.OverlayListener;

public final class SwitchListener implements OverlayListener {
  public final OverlayHost owner;

  public SwitchListener(OverlayHost owner) {
    this.owner = owner;
  }

  @Override
  public final void onModeChanged(int whichChild) {
    // The child index is passed to handleModeChange unchanged.
    this.owner.handleModeChange(whichChild);
  }

  @Override
  public final void onVisibilityChanged(boolean isShowing) {
  }
}
