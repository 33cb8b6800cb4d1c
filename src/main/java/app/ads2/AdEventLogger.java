/*
 * Turns render events into reports by looking each event up in a map of triples and sending one
 * slot of its triple to the sink. Debug sends the first slot, warning the second and error the
 * third; events missing from the map are ignored.
 */
package app.ads2;

import java.util.Map;

/**
 * Reports the value mapped to an event, if the event is known.
 */
public final class AdEventLogger implements EventLogger {

  public final Map<RenderEvent, TripleHolder> eventMap;
  public final EventReporter sink;

  public AdEventLogger(EventReporter sink, Map<RenderEvent, TripleHolder> events) {
    this.eventMap = events;
    this.sink = sink;
  }

  @Override
  public final void logDebug(RenderEvent value, String message) {
    if (this.eventMap.containsKey(value)) {
      this.sink.report(this.eventMap.get(value).first);
    }
  }

  @Override
  public final void logError(RenderEvent value, String message, Throwable throwable) {
    // The message and throwable are not passed on; only the mapped value reaches the sink.
    if (this.eventMap.containsKey(value)) {
      this.sink.report(this.eventMap.get(value).third);
    }
  }

  /**
   * Info events send nothing, even when the event is in the map.
   */
  @Override
  public final void logInfo(RenderEvent value, String message) {
  }

  @Override
  public final void logWarning(RenderEvent value, String message) {
    if (this.eventMap.containsKey(value)) {
      this.sink.report(this.eventMap.get(value).second);
    }
  }
}
