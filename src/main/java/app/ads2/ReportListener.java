/*
 * Passes the trigger's next overlay to each ResultListener2 it is applied to.
 */
package app.ads2;

public final class ReportListener implements ListenerOperation {
  public final AdStateTrigger trigger;

  public ReportListener(AdStateTrigger trigger) {
    this.trigger = trigger;
  }

  @Override
  public final void accept(Object obj) {
    // nextOverlay is read when accept runs, not at construction, so a later change to the ad state
    // is seen.
    AdStateTrigger event = this.trigger;
    ((ResultListener2) obj).onResult(event.adState.nextOverlay);
  }
}
