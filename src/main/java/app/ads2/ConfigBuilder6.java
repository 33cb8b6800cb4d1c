/*
 * Builder for AdSignalsMessage2. Both constructors start from the message's shared default
 * instance.
 */
package app.ads2;

/**
 * Builder type for {@link AdSignalsMessage2}.
 */
public final class ConfigBuilder6
    extends MessageBuilderBase<AdSignalsMessage2, ConfigBuilder6>
    implements ResponseSource {
  public ConfigBuilder6() {
    super(AdSignalsMessage2.DEFAULT_INSTANCE);
  }

  public ConfigBuilder6(EmptyMarker3 access) {
    super(AdSignalsMessage2.DEFAULT_INSTANCE);
  }
}
