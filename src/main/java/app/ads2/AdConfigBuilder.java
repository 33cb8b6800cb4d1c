package app.ads2;

public final class AdConfigBuilder
extends MessageBuilder<AdConfigMessage, AdConfigBuilder>
implements ResponseSource {
  public AdConfigBuilder() {
    super(AdConfigMessage.DEFAULT_INSTANCE);
  }
}
