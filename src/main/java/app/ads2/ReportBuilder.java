/*
 * Builder for ProtoSettingsMessage, starting from its default instance.
 */
package app.ads2;

/**
 * Builder type for {@link ProtoSettingsMessage}.
 */
public final class ReportBuilder extends MessageBuilderBase<ProtoSettingsMessage, ReportBuilder>
    implements ResponseSource {

  public ReportBuilder() {
    super(ProtoSettingsMessage.DEFAULT_INSTANCE);
  }
}
