package app.ads2;

/**
 * Holds a {@link Matcher2} delegate.
 */
public final class DelegateWrapper {

  public final Matcher2 delegate;

  public DelegateWrapper(Matcher2 delegate) {
    this.delegate = delegate;
  }
}
