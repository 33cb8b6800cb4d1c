package app.ads2;

/**
 * Holds a shared {@link LazyResult} instance.
 */
public final class LazyResultHolder {
  public static final LazyResult lazyResult = new LazyResult();
}
