/*
 * Builder for ConfigMessage5, seeded from that message's shared default instance.
 */
package app.ads2;

public final class AdConfigBuilder2 extends MessageBuilderBase<ConfigMessage5, AdConfigBuilder2> implements ResponseSource {
  public AdConfigBuilder2() {
    super(ConfigMessage5.DEFAULT_INSTANCE);
  }
}
