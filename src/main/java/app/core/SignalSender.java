/*
 * Forwards message-type signals to the channel's current target, stamped with the current time. It
 * acts only when that target is a TimedSignalTarget and ignores any other target.
 */
package app.core;

public class SignalSender {
  public final Context2 channel;

  public SignalSender(final Context2 channel2) {
    this.channel = channel2;
  }

  public void sendTimed(final int messageType) {
    final df.SignalTarget target = this.channel.target;
    if (target instanceof df.TimedSignalTarget) {
      ((df.TimedSignalTarget) target).update(messageType, System.currentTimeMillis());
    }
  }

  /**
   * Resets the message type and then begins it again, reading the target from the channel on each
   * step.
   */
  public void send(final int messageType) {
    final df.SignalTarget target = this.channel.target;
    if (target instanceof df.TimedSignalTarget) {
      ((df.TimedSignalTarget) target).reset(messageType);
      ((df.TimedSignalTarget) this.channel.target).begin(messageType, System.currentTimeMillis());
    }
  }
}
