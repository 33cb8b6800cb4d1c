/*
 * Runnable that hands the owner's state handler the current ad's view, other-view map and extras,
 * plus showOnly; currentAd is read when the task runs, not at construction.
 */
package app.ads2;

public final class ShowAdTask implements Runnable {
  public final InternalNativeAd owner;
  public final boolean showOnly;

  public ShowAdTask(InternalNativeAd owner, boolean showOnly) {
    this.owner = owner;
    this.showOnly = showOnly;
  }

  @Override
  public final void run() {
    owner.stateHandler.updateViews(
        owner.currentAd.getView(),
        owner.currentAd.getOtherViewMap(),
        owner.currentAd.getExtras(),
        showOnly);
  }
}
