package app.ads2;

public final class FlagsBuilder2 extends MessageBuilderBase<Flags2, FlagsBuilder2> implements ResponseSource {
    public FlagsBuilder2() {
        super(Flags2.DEFAULT_INSTANCE);
    }
}
