/*
 * Declares the ad state that display code reads and writes: status, count, timing, enablement,
 * visibility and level, plus event logging, reset and a JSON snapshot. CutoutInsetsListener gets
 * one from the runtime and casts it to AdSharedPreferenceManager.
 */
package ads.display;

import ads.AdIdState;

import org.json.JSONObject;

/**
 * Ad state values that can be read and updated.
 */
public interface AdEventSink {

  int getStatus();
  long getTimeout();
  int getCount();
  long getStartTime();
  long getDuration();
  boolean isEnabled();
  AdIdState getLogger();
  void setStatus(int status);
  void setEnabled(boolean enabled);
  void setCount(int count);
  void setVisible(boolean visible);
  void logEvent(String event, String status, boolean addToHistory);
  void setLevel(int level);
  void setStartTime(long timestamp);
  void setEndTime(long timestamp);
  void setAppLastBackgroundTimeMs(long timeMs);
  void reset();
  void setActive(boolean active);
  JSONObject toJson();
}
