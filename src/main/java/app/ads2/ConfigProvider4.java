/*
 * Supplies a new CacheEntry2 on each get, pairing the controller from the primary provider with
 * the media config read from the secondary one.
 */
package app.ads2;

public final class ConfigProvider4 implements Supplier {

  public final Provider3<AdInspectorController> primary;
  public final Provider3<MediaConfig> secondary;

  @Override
  public final Object get() {
    AdInspectorController controller = primary.get();
    // Casts the secondary provider to MediaConfigProvider, so any other Provider3 fails here with
    // a ClassCastException.
    MediaConfig config = ((MediaConfigProvider) secondary).getMediaConfig();
    return new CacheEntry2(controller, config);
  }

  public ConfigProvider4(Provider3<AdInspectorController> primary, Provider3<MediaConfig> secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }
}
