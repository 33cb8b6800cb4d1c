/*
 * Builder for AdConfigMessage whose base is constructed from AdConfigMessage.DEFAULT_INSTANCE.
 */
package app.ads2;

public final class AdConfigBuilder
extends MessageBuilderBase<AdConfigMessage, AdConfigBuilder>
implements ResponseSource {
  public AdConfigBuilder() {
    super(AdConfigMessage.DEFAULT_INSTANCE);
  }
}
