package app.ads2;

/**
 * Builder of the two-field Flags message.
 */
public final class FlagsMessageBuilder extends MessageBuilderBase<Flags, FlagsMessageBuilder> implements ResponseSource {
    public FlagsMessageBuilder() {
        super(Flags.DEFAULT_INSTANCE);
    }
}
