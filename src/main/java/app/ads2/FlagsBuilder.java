package app.ads2;

public final class FlagsBuilder extends MessageBuilderBase<Flags, FlagsBuilder> implements ResponseSource {
    public FlagsBuilder() {
        super(Flags.DEFAULT_INSTANCE);
    }
}
