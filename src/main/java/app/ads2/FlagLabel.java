/*
 * Immutable pair of an enabled flag and a text label.
 */
package app.ads2;

public final class FlagLabel {
  public final boolean enabled;
  public final String label;

  public FlagLabel(final boolean enabled, final String label) {
    this.enabled = enabled;
    this.label = label;
  }
}
