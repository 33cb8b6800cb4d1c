/*
 * A generic source of a T value that takes no argument.
 */
package app.ads2;

public interface Supplier2 <T> {
  T get();
}
