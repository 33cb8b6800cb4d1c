/*
 * Delivers one stored AdapterShowException to each ShowFailureListener it is applied to.
 */
package app.ads2;

public final class ListenerAdapter2 implements ListenerOperation {
  public final AdapterShowException listener;

  public ListenerAdapter2(AdapterShowException listener) {
    this.listener = listener;
  }

  @Override
  public final void accept(Object obj) {
    // The same exception object is passed to every listener.
    AdapterShowException adapterWrapper = this.listener;
    ((ShowFailureListener) obj).onShowFailure(adapterWrapper);
  }
}
