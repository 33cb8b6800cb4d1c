/*
 * A session listener that sets the tracker's status to 1 once the delivered JsSession reports
 * ready; a session that is not ready leaves status unchanged.
 */
package app.ads2;

public final class StateConsumer implements SessionListener {
  public final Tracker holder;

  public StateConsumer(Tracker holder) {
    this.holder = holder;
  }

  @Override
  public final void accept(Object session) {
    if (((JsSession) session).isReady()) {
      this.holder.status = 1;
    }
  }
}
