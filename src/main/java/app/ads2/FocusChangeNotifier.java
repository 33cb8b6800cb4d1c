/*
 * Reports a window focus change to the target SpinnerState as a windowFocusChanged event whose
 * hasWindowFocus value is the boolean as "true" or "false".
 */
package app.ads2;

public final class FocusChangeNotifier implements Runnable {
  public final SpinnerState target;
  public final boolean hasFocus;
  public FocusChangeNotifier(SpinnerState target, boolean hasFocus) {
    this.target = target;
    this.hasFocus = hasFocus;
  }

  @Override
  public void run() {
    SpinnerState state = target;
    boolean focused = hasFocus;
    state.sendEvent(
        "windowFocusChanged", "hasWindowFocus", String.valueOf(focused));
  }
}
