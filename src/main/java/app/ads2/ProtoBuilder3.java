package app.ads2;

public final class ProtoBuilder3 extends MessageBuilder<PlaybackFlags, ProtoBuilder3> implements ResponseSource {
    public ProtoBuilder3() {
        super(PlaybackFlags.DEFAULT_INSTANCE);
    }

    public ProtoBuilder3(ParserOptions options) {
        super(PlaybackFlags.DEFAULT_INSTANCE);
    }
}
