/*
 * Immutable wrapper holding a single UnifiedNativeAssets value set at construction.
 */
package app.ads2;

public final class ConfigHolder {

  public final UnifiedNativeAssets config;

  public ConfigHolder(final UnifiedNativeAssets config) {
    this.config = config;
  }
}
