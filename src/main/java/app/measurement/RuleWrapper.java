/*
 * Adds nothing to ScopedContext; it only passes the BatchConfig to its constructor.
 */
package app.measurement;

public final class RuleWrapper extends ScopedContext {
  public RuleWrapper(BatchConfig batchConfig) {
    super(batchConfig);
  }
}
