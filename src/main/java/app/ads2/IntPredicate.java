/*
 * A test on a primitive int, which avoids boxing.
 */
package app.ads2;

public interface IntPredicate {
  public abstract boolean test(int value);
}
