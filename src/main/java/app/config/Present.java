/*
 * Optional that holds a value: isPresent is always true and get returns the stored reference.
 */
package app.config;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Implementation of {@code Optional} containing instance.
 */
@SuppressWarnings("serial")
public final class Present<T> extends OptionalBase<T> {

  public Present(T reference) {
    this.reference = reference;
  }

  public final T reference;

  @Override
  public final boolean isPresent() {
    return true;
  }

  @Override
  public final T get() {
    return reference;
  }

  @Override
  public final boolean equals(@NullableDecl Object object) {
    // Equal only to another Present whose reference is equal. Both equals and hashCode call
    // methods on reference, so it must not be null.
    if (object instanceof Present) {
      Present<?> other = (Present<?>) object;
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return 1502476572 + reference.hashCode();
  }

  @Override
  public final String toString() {
    // Example: a reference of 5 prints as Optional.of(5).
    return "Optional.of(" + reference + ")";
  }

}
