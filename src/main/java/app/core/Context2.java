package app.core;

/**
 * The channel that a SignalSender sends on: the target that takes its signals.
 */
public class Context2 {
  public df.SignalTarget target;
}
