/*
 * Provider that is created empty and later bound once to a target provider, to which get()
 * forwards.
 */
package app.ads2;

public final class DelegateProvider<T> implements Supplier<T> {
  public Provider2<T> delegate;
  
  /**
   * The first argument must be a DelegateProvider, or the cast throws. A second binding throws
   * IllegalStateException instead of replacing the first.
   */
  public static <T> void setDelegate(Provider2<T> provider, Provider2<T> target) {
    DelegateProvider<T> delegateProvider = (DelegateProvider<T>)provider;
    if (delegateProvider.delegate == null) {
      delegateProvider.delegate = target;
      return;
    } 
    throw new IllegalStateException();
  }
  
  @Override
  public final T get() {
    Provider2<T> provider2 = this.delegate;
    if (provider2 != null)
      return provider2.get(); 
    // Calling get() before setDelegate has bound a target throws IllegalStateException.
    throw new IllegalStateException();
  }
}
