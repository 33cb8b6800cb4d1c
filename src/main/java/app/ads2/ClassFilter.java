/*
 * Lets callers test a class with accepts and map it to an AdSessionState with resolve.
 */
package app.ads2;

public interface ClassFilter {
  public abstract boolean accepts(Class<?> type);

  public abstract AdSessionState resolve(Class<?> type);
}
