/*
 * Clears the error on the listener of each ResultEvent it is applied to.
 */
package app.ads2;

public final class ClearErrorsNotifier implements ListenerOperation {
  /**
   * The operation keeps no state, so one shared instance serves every caller.
   */
  public static final ListenerOperation INSTANCE = new ClearErrorsNotifier();

  @Override
  public final void accept(Object obj) {
    ((ResultEvent) obj).listener.setError(null);
  }
}
