/*
 * An operation that sets every listener it receives to the stored enabled state. Each listener is
 * cast to Toggleable, so other types fail.
 */
package app.ads2;

public final class SetEnabledConsumer implements ListenerOperation {
  public final boolean enabled;

  public SetEnabledConsumer(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final void accept(Object listener) {
    boolean enabled = this.enabled;
    ((Toggleable) listener).setEnabled(enabled);
  }
}
