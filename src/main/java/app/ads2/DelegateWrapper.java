package app.ads2;

/**
 * Holds a {@link CharMatcher} delegate.
 */
public final class DelegateWrapper {

  public final CharMatcher delegate;

  public DelegateWrapper(CharMatcher delegate) {
    this.delegate = delegate;
  }
}
