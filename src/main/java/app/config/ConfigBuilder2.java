/*
 * Builder for ItemsMessage messages, started from ItemsMessage's default instance.
 */
package app.config;

public final class ConfigBuilder2
    extends GeneratedBuilder<ItemsMessage, ConfigBuilder2>  implements InstanceFactory {
  public ConfigBuilder2(BuilderToken token) {
    super(ItemsMessage.DEFAULT_INSTANCE);
  }
}
