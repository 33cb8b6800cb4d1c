/*
 * Returns the dependency's value field each time get is called.
 */
package app.ads2;

public final class ValueSupplier3 implements Supplier {
  @Override
  public final Object get() {
    // The field is read at call time, so later changes to the dependency are returned.
    return this.dependency.value;
  }

  public ValueSupplier3(Dependency dependency) {
    this.dependency = dependency;
  }

  public final Dependency dependency;
}
