/*
 * Receives numbered progress events carrying a long value, with an optional message in onEvent.
 */
package app.ads2;

public interface ProgressListener {
  void onTick(int eventType, long value);

  void onEvent(int eventType, long value, String message);
}
