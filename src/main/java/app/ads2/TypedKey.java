/*
 * Interface with no methods, parameterized by a type P that it does not otherwise use.
 */
package app.ads2;

public interface TypedKey<P> {
}
