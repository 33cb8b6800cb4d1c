/*
 * Passes one stored boolean to each FlagListener it is applied to.
 */
package app.ads2;

public final class BooleanNotifier implements ListenerOperation {
  public final boolean value;

  @Override
  public final void accept(Object obj) {
    // The value is fixed at construction, so every listener receives the same boolean.
    boolean source = this.value;
    ((FlagListener) obj).onFlagChanged(source);
  }

  public BooleanNotifier(boolean z) {
    this.value = z;
  }
}
