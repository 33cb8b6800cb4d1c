package df;

/**
 * A signal target that records when each type of signal begins and is updated, in milliseconds
 * since the epoch.
 */
public interface TimedSignalTarget extends SignalTarget {
  void update(int messageType, long timeMillis);

  void reset(int messageType);

  void begin(int messageType, long timeMillis);
}
