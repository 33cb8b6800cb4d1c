/*
 * Immutable wrapper around a single int version number.
 */
package app.ads2;

public final class ConfigVersion {
  public ConfigVersion(int version) {
    this.version = version;
  }
  public final int version;
}
