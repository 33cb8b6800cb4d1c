/*
 * Joins EventCallback and EventSink under a single onEvent method that takes an event string.
 */
package app.ads2;

public interface EventListener extends EventCallback, EventSink {
   @Override
   void onEvent(String event);
}
