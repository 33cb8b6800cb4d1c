/*
 * Immutable event carrying an event type, a session id and a payload string; the class annotation
 * marks parameters non-null by default.
 */
package app.ads2;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.signals.ViewCallbacks;

@ParametersAreNonnullByDefault
public final class ClearcutEvent extends EventBase {

  public final ViewCallbacks eventType;
  public final String sessionId;
  public final String payload;

  public ClearcutEvent(
      ViewCallbacks event,
      String sessionId,
      String payload
  ) {
    this.eventType = event;
    this.sessionId = sessionId;
    this.payload = payload;
  }
}
