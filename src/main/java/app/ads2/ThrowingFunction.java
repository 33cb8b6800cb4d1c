/*
 * Function interface whose apply may throw any checked Exception.
 */
package app.ads2;

public interface ThrowingFunction<I, O> {
  O apply(I i) throws Exception;
}
