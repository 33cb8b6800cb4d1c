/*
 * Returns a new Placeholder3 on each call.
 */
package app.ads2;

public final class Placeholder3Factory implements Supplier {
  @Override
  public final Object get() {
    return new Placeholder3();
  }
}
