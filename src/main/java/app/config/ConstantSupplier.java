/*
 * Serializable supplier that always returns the value fixed at construction, with value-based
 * equality, hashing and a readable text form.
 */
package app.config;

import java.io.Serializable;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ConstantSupplier<T> implements Serializable, Provider2 {
  @NullableDecl public final T value;

  public ConstantSupplier(@NullableDecl T value) {
    this.value = value;
  }

  @Override
  public final T getValue() {
    return value;
  }

  @Override
  public final boolean equals(@NullableDecl Object obj) {
    if (obj instanceof ConstantSupplier) {
      ConstantSupplier<?> that = (ConstantSupplier) obj;
      // Reference equality covers two nulls; otherwise the test is delegated to the value's
      // equals, so a null value never equals a non-null one.
      return value == that.value
          || (value != null && value.equals(that.value));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A one-element array hashes to 31 plus the value's hash, so a null value hashes to 31.
    return Arrays.hashCode(new Object[] { value });
  }

  @Override
  public final String toString() {
    return "Suppliers.ofInstance(" + value + ")";
  }

}
